/*
 * Turns og, fg and a factor into a result by feeding a subclass's correction term into a fixed
 * quadratic; ratioOf is a plain division that subclasses may replace.
 */
package app.formulas;

/**
 * Base for zalveza formulas; subclasses supply the correction term.
 */
public abstract class ZalvezaFormula {
    public abstract double computeCorrection(double og, double fg, double zalraNexFactor);

    public double computeAbv(double og, double fg, double zalraNexFactor) {
        double correction = this.computeCorrection(og, fg, zalraNexFactor);
        return -463.37 + 668.72 * correction - 205.347 * Math.pow(correction, 2);
    }

    public double ratioOf(double og, double val) {
        return og / val;
    }
}
