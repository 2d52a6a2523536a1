/*
 * Computes a value from og, fg and a factor through a correction term, choosing the formula by the
 * classId fixed at construction. computeAbv, ratioOf and computeCorrection each switch on classId.
 * Ids they do not handle fall back to the base ZalvezaFormula behaviour, except that
 * computeCorrection's default repeats the id 0 polynomial. For id 0, computeAbv ignores the passed
 * factor and feeds computeCorrection 1.0.
 */
package app.formulas;

import com.jalrezo.library.methods.MethodsWrapper$Helpers$Generic$Plato;

public final class SwitchableFormula extends ZalvezaFormula {
    /**
     * Selects the branch in every overridden method and never changes after construction.
     */
    public final int classId;

    public SwitchableFormula(int id) {
        super();
        this.classId = id;
    }

    @Override
    public double computeAbv(double og, double fg, double zalraNexFactor) {
        switch (this.classId) {
            case 0: {
                // The factor does not matter here because the id 0 correction polynomial never
                // reads it.
                double correction = computeCorrection(og, fg, 1.0);
                return (1286.4d * correction + -676.67d - Math.pow(correction, 2.0d) * 800.47d) + Math.pow(correction, 3.0d) * 190.74d;
            }
            case 1:
                // Id 1 skips the correction and returns fg over the factor, so a zero factor gives
                // infinity or NaN.
                return fg / zalraNexFactor;
            default:
                return super.computeAbv(og, fg, zalraNexFactor);
        }
    }

    @Override
    public double ratioOf(double og, double val) {
        switch (this.classId) {
            case 0:
                return og;
            default:
                return super.ratioOf(og, val);
        }
    }

    @Override
    public final double computeCorrection(double og, double fg, double zalraNexFactor) {
        switch (this.classId) {
            case 0:
                return (((1.001843d - (0.002318474d * og)) - (Math.pow(og, 2.0d) * 7.775E-6d)) - (Math.pow(og, 3.0d) * 3.4E-8d)) + (0.00574d * fg) + (Math.pow(fg, 2.0d) * 3.344E-5d) + (Math.pow(fg, 3.0d) * 8.6E-8d);
            case 1:
                return MethodsWrapper$Helpers$Generic$Plato.INSTANCE.platoToSpecificGravity(fg / zalraNexFactor);
            case 2:
                return fg * 0.0034941d / zalraNexFactor + (1.0d - og * 0.00085683d);
            default:
                return (((1.001843d - (0.002318474d * og)) - (Math.pow(og, 2.0d) * 7.775E-6d)) - (Math.pow(og, 3.0d) * 3.4E-8d)) + (0.00574d * fg) + (Math.pow(fg, 2.0d) * 3.344E-5d) + (Math.pow(fg, 3.0d) * 8.6E-8d);
        }

    }
}
