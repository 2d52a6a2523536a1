/* Internal interface between the formula core (methods_core.c) and the JNI layer. */
#ifndef JALREZO_METHODS_CORE_H
#define JALREZO_METHODS_CORE_H

typedef struct {
    double rho20;            /* density at 20 degC, g/cm3 */
    double sg;               /* SG 20/20 */
    double extract_gpl;      /* real extract, g/L */
    double alcohol_gpl;      /* ethanol, g/L */
    double real_extract;     /* real extract, % w/w (degP) */
    double abw;              /* ethanol, % w/w */
    double abv;              /* ethanol, % v/v at 20 degC */
    double original_extract; /* original gravity (Balling), degP */
    int ok;
} mc_beverage;

double mc_solve(double (*f)(double, const double *), const double *p, double target, double lo,
                double hi);
double mc_water_density(double t);
double mc_water_nd(double t);
double mc_suc_dn20(double brix);
double mc_suc_nd(double brix, double t);
double mc_brix_from_nd(double nd, double t);
double mc_suc_sg2020(double brix);
double mc_suc_rho20(double brix);
double mc_suc_rho(double brix, double t);
double mc_brix_from_density(double rho, double t);
double mc_kmw_from_oechsle(double oe);
double mc_plato_from_sg(double sg);
double mc_sg_from_plato(double plato);
double mc_etoh_rho(double p, double t);
double mc_etoh_p_from_rho(double rho, double t);
double mc_etoh_abv(double p, double tref);
mc_beverage mc_beverage_solve(double nd, double tn, double rho, double trho, double wcf,
                              double alpha);
void mc_balling(double og, double fg, double *re, double *abw);

#endif
