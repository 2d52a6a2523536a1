/*
 * Binds a set of native functions, one per named syrup grade, that each take a refractive index
 * then a temperature and return a Double computed in native code through JNI. Every symbol is tied
 * to the JVM class name MethodsWrapper$RefractiveIndex$CornSyrup$Concentration, so renaming the
 * object or a function breaks linking. All signatures are identical, so calling the wrong grade's
 * function still compiles and returns a value.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration` {

    external fun ac28DePercentageWW(refractiveIndex: Double, temperature: Double): Double

    external fun ac42DePercentageWW(refractiveIndex: Double, temperature: Double): Double

    external fun ac55DePercentageWW(refractiveIndex: Double, temperature: Double): Double

    external fun dc32DePercentageWW(refractiveIndex: Double, temperature: Double): Double

    external fun dc63DePercentageWW(refractiveIndex: Double, temperature: Double): Double

    external fun dc70DePercentageWW(refractiveIndex: Double, temperature: Double): Double

    external fun dc95DePercentageWW(refractiveIndex: Double, temperature: Double): Double

    external fun hfcs42FructosePercentageWW(
        refractiveIndex: Double,
        temperature: Double
    ): Double

    external fun hfcs55FructosePercentageWW(
        refractiveIndex: Double,
        temperature: Double
    ): Double

    external fun hfcs90FructosePercentageWW(
        refractiveIndex: Double,
        temperature: Double
    ): Double

    external fun hmcsDc42DePercentageWW(refractiveIndex: Double, temperature: Double): Double

    external fun hmcsDc50DePercentageWW(refractiveIndex: Double, temperature: Double): Double
}
