/*
 * Formula core of the jalrezo_methods native library: physical property models shared by the JNI
 * entry points in methods_jni.c.
 *
 * Units throughout: temperature in degC, density in g/cm3, concentrations in % w/w unless a name
 * says otherwise, specific gravity (SG) dimensionless.  Functions return NaN when an input is NaN
 * or a value cannot be solved inside the model's range.
 */
#include <math.h>
#include "methods_core.h"

/* ------------------------------------------------------------------------------------------ */
/* Small numeric helpers                                                                      */
/* ------------------------------------------------------------------------------------------ */

/* Horner evaluation of c[0] + c[1] x + ... + c[n-1] x^(n-1). */
static double poly(const double *c, int n, double x)
{
    double r = 0.0;
    for (int i = n - 1; i >= 0; i--)
        r = r * x + c[i];
    return r;
}

/* Solves f(x, p) = target for x in [lo, hi] by bisection (f monotonic there). NaN when the target
 * lies outside the bracket. */
double mc_solve(double (*f)(double, const double *), const double *p, double target, double lo,
                double hi)
{
    if (isnan(target))
        return NAN;
    double flo = f(lo, p) - target, fhi = f(hi, p) - target;
    if (isnan(flo) || isnan(fhi) || flo * fhi > 0.0)
        return NAN;
    if (flo == 0.0)
        return lo;
    if (fhi == 0.0)
        return hi;
    for (int i = 0; i < 200 && hi - lo > 1e-13 * (1.0 + fabs(lo)); i++) {
        double mid = 0.5 * (lo + hi), fm = f(mid, p) - target;
        if (fm == 0.0)
            return mid;
        if ((fm < 0.0) == (flo < 0.0)) {
            lo = mid;
            flo = fm;
        } else {
            hi = mid;
        }
    }
    return 0.5 * (lo + hi);
}

/* ------------------------------------------------------------------------------------------ */
/* Water                                                                                      */
/* ------------------------------------------------------------------------------------------ */

/* Tanaka et al., Metrologia 38 (2001) 301 (CIPM formula, air-free water), kg/m3. */
static double water_tanaka(double t)
{
    const double a1 = -3.983035, a2 = 301.797, a3 = 522528.9, a4 = 69.34881, a5 = 999.974950;
    return a5 * (1.0 - (t + a1) * (t + a1) * (t + a2) / (a3 * (t + a4)));
}

/* Kell, J. Chem. Eng. Data 20 (1975) 97, kg/m3, valid 0..150 degC. */
static double water_kell(double t)
{
    static const double c[] = {999.83952, 16.945176, -7.9870401e-3, -46.170461e-6, 105.56302e-9,
                               -280.54253e-12};
    return poly(c, 6, t) / (1.0 + 16.879850e-3 * t);
}

/* Density of water, g/cm3: Tanaka (CIPM) up to 40 degC, Kell above (joined at 40 degC). */
double mc_water_density(double t)
{
    if (t <= 40.0)
        return water_tanaka(t) / 1000.0;
    return (water_kell(t) + water_tanaka(40.0) - water_kell(40.0)) / 1000.0;
}

/* Refractive index of water at the sodium D line relative to air: IAPWS R9-97 (Harvey et al.
 * 1998), with the density above and n(air) = 1.000273. Gives 1.33299 at 20 degC. */
double mc_water_nd(double t)
{
    static const double a[] = {0.244257733, 9.74634476e-3, -3.73234996e-3, 2.68678472e-4,
                               1.58920570e-3, 2.45934259e-3, 0.900704920, -1.66626219e-2};
    const double luv = 0.2292020, lir = 5.432937;
    double rho = mc_water_density(t), tt = (t + 273.15) / 273.15, l = 0.58926 / 0.589, l2 = l * l;
    double s = rho * (a[0] + a[1] * rho + a[2] * tt + a[3] * l2 * tt + a[4] / l2 +
                      a[5] / (l2 - luv * luv) + a[6] / (l2 - lir * lir) + a[7] * rho * rho);
    return sqrt((1.0 + 2.0 * s) / (1.0 - s)) / 1.000273;
}

/* ------------------------------------------------------------------------------------------ */
/* Sucrose solutions (Brix)                                                                   */
/* ------------------------------------------------------------------------------------------ */

/* nD(20 degC) - nD(water, 20 degC) of sucrose solutions vs Brix: least-squares quintic through
 * the ICUMSA SPS-3 refractive index table (0..85 %, max. deviation 1e-5). */
static const double SUC_DN[] = {0.0, 1.42529326e-3, 5.69487892e-6, 4.17162346e-9, 2.49594530e-10,
                                -1.56241479e-12};
/* ICUMSA temperature correction: dn/dT of a sucrose solution exceeds that of water by about
 * 1.5e-4 per K per unit mass fraction (reproduces the 0.35..0.43 Brix corrections at 25 degC). */
#define SUC_DNDT_EXTRA 1.5e-4
/* SG(20/20) - 1 of sucrose solutions vs Brix: quintic through the ICUMSA density table at 20 degC
 * (0..85 %, max. deviation 2e-5). */
static const double SUC_SG[] = {0.0, 3.86976992e-03, 1.25020860e-05, 6.94203732e-08,
                                -2.57326375e-10, -1.05106730e-13};
/* Apparent specific volume of dissolved sucrose grows by about 4e-4 cm3/(g K) (gives the
 * 2.6e-4 .. 5.5e-4 g/(cm3 K) expansion of 10..60 Brix syrups). */
#define SUC_DVDT 4.0e-4

double mc_suc_dn20(double brix) { return poly(SUC_DN, 6, brix); }

double mc_suc_nd(double brix, double t)
{
    return mc_water_nd(t) + mc_suc_dn20(brix) - SUC_DNDT_EXTRA * brix / 100.0 * (t - 20.0);
}

static double suc_nd_p(double brix, const double *p) { return mc_suc_nd(brix, p[0]); }

/* Brix of a sucrose solution from its refractive index nD measured at t (ICUMSA scale with the
 * temperature model above). */
double mc_brix_from_nd(double nd, double t)
{
    double p[1] = {t};
    if (isnan(t))
        return NAN;
    return mc_solve(suc_nd_p, p, nd, -20.0, 100.0);
}

double mc_suc_sg2020(double brix) { return 1.0 + poly(SUC_SG, 6, brix); }

double mc_suc_rho20(double brix) { return mc_suc_sg2020(brix) * mc_water_density(20.0); }

/* Density of a sucrose solution at t: specific volume = water part at t + sucrose part whose
 * apparent specific volume changes by SUC_DVDT per K. */
double mc_suc_rho(double brix, double t)
{
    double w = brix / 100.0;
    double v = 1.0 / mc_suc_rho20(brix) +
               (1.0 - w) * (1.0 / mc_water_density(t) - 1.0 / mc_water_density(20.0)) +
               w * SUC_DVDT * (t - 20.0);
    return 1.0 / v;
}

static double suc_rho_p(double brix, const double *p) { return mc_suc_rho(brix, p[0]); }

/* Brix of a sucrose solution from its density measured at t. */
double mc_brix_from_density(double rho, double t)
{
    double p[1] = {t};
    if (isnan(t))
        return NAN;
    return mc_solve(suc_rho_p, p, rho, -20.0, 100.0);
}

/* Oechsle <-> Klosterneuburger Mostwaage: Oe = KMW (4.54 + 0.022 KMW) (Babo/KMW scale). */
double mc_kmw_from_oechsle(double oe)
{
    return (-4.54 + sqrt(4.54 * 4.54 + 4.0 * 0.022 * oe)) / (2.0 * 0.022);
}

/* ------------------------------------------------------------------------------------------ */
/* Plato (ASBC)                                                                               */
/* ------------------------------------------------------------------------------------------ */

/* ASBC Methods of Analysis, Table 1 fit: Plato = -616.868 + 1111.14 SG - 630.272 SG^2
 * + 135.997 SG^3 (SG 20/20). */
double mc_plato_from_sg(double sg)
{
    static const double c[] = {-616.868, 1111.14, -630.272, 135.997};
    return poly(c, 4, sg);
}

static double plato_p(double sg, const double *p)
{
    (void)p;
    return mc_plato_from_sg(sg);
}

/* Exact inverse of mc_plato_from_sg (the cubic is monotonic for all SG). */
double mc_sg_from_plato(double plato) { return mc_solve(plato_p, 0, plato, 0.5, 2.5); }

/* ------------------------------------------------------------------------------------------ */
/* Ethanol-water mixtures                                                                     */
/* ------------------------------------------------------------------------------------------ */

/* OIML R 22 (1975), International Alcoholometric Tables, general formula (Wagenbreth & Blanke):
 * density in kg/m3 for ethanol mass fraction p and temperature t (-20..40 degC). */
static const double OIML_A[] = {998.20123, -192.9769495, 389.1238958, -1668.103923, 13522.15441,
                                -88292.78388, 306287.4042, -613838.1234, 747017.2998,
                                -547846.1354, 223446.0334, -39032.85426};
static const double OIML_B[] = {0.0, -0.20618513, -5.2682542e-3, 3.6130013e-5, -3.8957702e-7,
                                7.1693540e-9, -9.9739231e-11};
static const double OIML_C1[] = {0.0, 0.1693443461530087, -10.46914743455169, 71.96353469546523,
                                 -704.7478054272792, 3924.090430035045, -12101.64659068747,
                                 22486.46550400788, -26055.62982188164, 18523.73922069467,
                                 -7420.201433430137, 1285.617841998974};
static const double OIML_C2[] = {0.0, -0.01193013005057010, 0.2517399633803461,
                                 -2.170575700536993, 13.53034988843029, -50.29988758547014,
                                 109.6355666577570, -142.2753946421155, 108.0435942856230,
                                 -44.14153236817392, 7.442971530188783};
static const double OIML_C3[] = {0.0, -6.802995733503803e-4, 1.876837790289664e-2,
                                 -0.2002561813734156, 1.022992966719220, -2.895696483903638,
                                 4.810060584300675, -4.672147440794683, 2.458043105903461,
                                 -0.5411227621436812};
static const double OIML_C4[] = {0.0, 4.075376675622027e-6, -8.763058573471110e-6,
                                 6.515031360099368e-6, -1.515784836987210e-6};
static const double OIML_C5[] = {0.0, -2.788074354782409e-8, 1.345612883493354e-8};

/* Density (g/cm3) of an ethanol-water mixture, p = ethanol mass fraction (0..1). */
double mc_etoh_rho(double p, double t)
{
    double dt = t - 20.0;
    double r = poly(OIML_A, 12, p) + poly(OIML_B, 7, dt);
    r += dt * (poly(OIML_C1, 12, p) +
               dt * (poly(OIML_C2, 11, p) +
                     dt * (poly(OIML_C3, 10, p) + dt * (poly(OIML_C4, 5, p) + dt * poly(OIML_C5, 3, p)))));
    return r / 1000.0;
}

static double etoh_rho_p(double p, const double *q) { return mc_etoh_rho(p, q[0]); }

/* Ethanol mass fraction (0..1) from the density of an ethanol-water mixture at t (OIML R 22
 * inverted). Slightly negative values are returned for densities just above water's. */
double mc_etoh_p_from_rho(double rho, double t)
{
    double q[1] = {t};
    if (isnan(t))
        return NAN;
    return mc_solve(etoh_rho_p, q, rho, -0.05, 1.0);
}

/* % v/v at reference temperature tref from the ethanol mass fraction (OIML R 22:
 * q = p rho(p, tref) / rho(1, tref)). */
double mc_etoh_abv(double p, double tref)
{
    return 100.0 * p * mc_etoh_rho(p, tref) / mc_etoh_rho(1.0, tref);
}

/* nD(20) - nD(water) of ethanol-water vs ethanol % w/w: cubic fit of CRC Handbook
 * "Concentrative properties of aqueous solutions" data (0..50 %). */
static double etoh_dn20(double a) { return a * (6.0e-4 + a * (6.0e-6 - 1.2e-7 * a)); }

/* ------------------------------------------------------------------------------------------ */
/* Fermented beverages: combined refractive index + density (Tabarie principle)               */
/* ------------------------------------------------------------------------------------------ */

/*
 * Two unknowns from two measurements.  The beverage is treated as its dealcoholised extract
 * solution (x % w/w sucrose-equivalent, restored to the original volume) plus its distillate
 * (y % w/w ethanol, restored to the original volume):
 *   density   (Tabarie):   SG(beverage) = SG_extract(x) + SG_ethanol(y) - 1
 *   refraction (additive): dn(beverage) = dn_sucrose(wcf * x) + dn_ethanol(y)
 * wcf is the refractometer/extract ratio of the extract (1.04 for wort, 1 for sugar musts).
 * The density is brought to 20 degC with the linear expansion coefficient alpha, the refractive
 * index with the ICUMSA sucrose model.
 */
mc_beverage mc_beverage_solve(double nd, double tn, double rho, double trho, double wcf,
                              double alpha)
{
    mc_beverage b = {NAN, NAN, NAN, NAN, NAN, NAN, NAN, NAN, 0};
    double rho20 = rho * (1.0 + alpha * (trho - 20.0));
    double sg = rho20 / mc_water_density(20.0);
    double bx = mc_brix_from_nd(nd, tn);
    if (isnan(sg) || isnan(bx) || rho20 <= 0.0)
        return b;
    double dn = mc_suc_dn20(bx), sgw = mc_etoh_rho(0.0, 20.0);
    double x = bx / wcf, y = 0.0;
    for (int it = 0; it < 60; it++) {
        double f1 = mc_suc_dn20(wcf * x) + etoh_dn20(y) - dn;
        double f2 = mc_suc_sg2020(x) + mc_etoh_rho(y / 100.0, 20.0) / sgw - 1.0 - sg;
        const double h = 1e-5;
        double a11 = (mc_suc_dn20(wcf * (x + h)) - mc_suc_dn20(wcf * x)) / h;
        double a12 = (etoh_dn20(y + h) - etoh_dn20(y)) / h;
        double a21 = (mc_suc_sg2020(x + h) - mc_suc_sg2020(x)) / h;
        double a22 = (mc_etoh_rho((y + h) / 100.0, 20.0) - mc_etoh_rho(y / 100.0, 20.0)) / sgw / h;
        double det = a11 * a22 - a12 * a21;
        if (det == 0.0 || isnan(det))
            return b;
        double dx = (f1 * a22 - f2 * a12) / det, dy = (a11 * f2 - a21 * f1) / det;
        x -= dx;
        y -= dy;
        if (isnan(x) || isnan(y) || fabs(x) > 200.0 || fabs(y) > 200.0)
            return b;
        if (fabs(dx) < 1e-10 && fabs(dy) < 1e-10) {
            b.ok = 1;
            break;
        }
    }
    if (!b.ok)
        return b;
    b.rho20 = rho20;
    b.sg = sg;
    b.extract_gpl = x * mc_suc_rho20(x) * 10.0;             /* g per litre */
    b.alcohol_gpl = y * mc_etoh_rho(y / 100.0, 20.0) * 10.0; /* g per litre */
    b.real_extract = b.extract_gpl / 10.0 / rho20;           /* % w/w */
    b.abw = b.alcohol_gpl / 10.0 / rho20;                    /* % w/w */
    b.abv = b.alcohol_gpl / 10.0 / mc_etoh_rho(1.0, 20.0);   /* % v/v at 20 degC */
    /* Balling: OE = 100 (2.0665 A + E) / (100 + 1.0665 A) */
    b.original_extract = 100.0 * (2.0665 * b.abw + b.real_extract) / (100.0 + 1.0665 * b.abw);
    return b;
}

/* Beer from original and apparent final extract (Balling): RE = 0.1808 OE + 0.8192 AE,
 * A (% w/w) = (OE - RE) / (2.0665 - 0.010665 OE). */
void mc_balling(double og, double fg, double *re, double *abw)
{
    *re = 0.1808 * og + 0.8192 * fg;
    *abw = (og - *re) / (2.0665 - 0.010665 * og);
}
