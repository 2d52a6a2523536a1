package com.jalrezo.library.methods

/**
 * The nested Beer and Wine objects extend this binary name for their own native symbols.
 */
object `MethodsWrapper$Fermentation` {

    /**
     * Apparent Attenuation
     * @param plato_og Original gravity in Plato
     * @param plato_fg Final gravity in Plato
     * @returns Apparent Attenuation
     */
    external fun attenuation(plato_og: Double, plato_fg: Double): Double

    /**
     * Some of these functions take specific gravity and others take Plato. Passing the wrong scale
     * still compiles.
     */
    object Beer {
        /**
         * Beer's standard attenuation
         * @param sg_og Original gravity in specific gravity
         * @param sg_fg Final gravity in specific gravity
         */
        external fun standard(sg_og: Double, sg_fg: Double): Double

        /**
         * Hanghofer's method for beers
         * @param plato_og Original gravity in Plato
         * @param plato_fg Final gravity in Plato
         */
        external fun hanghofer(plato_og: Double, plato_fg: Double): Double

        /**
         * Alternative Beer Attenuation
         * @param sg_og Original gravity in specific gravity
         * @param sg_fg Final gravity in specific gravity
         */
        external fun alternative(sg_og: Double, sg_fg: Double): Double
    }

    /**
     * Every function here takes specific gravity, not Plato.
     */
    object Wine {

        /**
         * CJJ Berry equation
         * @param sg_og Specific gravity, original
         * @param sg_fg Specific gravity, final
         */
        external fun cjjBerry(sg_og: Double, sg_fg: Double): Double

        /**
         * Hall Equation
         * @param sg_og Specific gravity, original SG
         * @param sg_fg Specific gravity, final SG
         */
        external fun hallEquation(sg_og: Double, sg_fg: Double): Double

        /**
         * Custom Generic Equation
         * @param sg_og Specific gravity, original SG
         * @param sg_fg Specific gravity, final SG
         * @param customParameter Custom parameter of the equation
         */
        external fun standard(sg_og: Double, sg_fg: Double, customParameter: Double): Double
    }
}
