/*
 * JNI entry points of libjalrezo_methods for the Kotlin objects in
 * src/main/java/com/jalrezo/library/methods (binary names MethodsWrapper$...). Kotlin object
 * functions are instance methods, so every function receives (JNIEnv *, jobject, jdouble...).
 * All 98 natives take and return doubles.
 *
 * Units: temperatures in degC, densities in g/cm3, refractive indices nD (589 nm, vs air),
 * concentrations in % w/w unless the name says otherwise.
 */
#include <jni.h>
#include <math.h>
#include "methods_core.h"

#define JN(cls, name) Java_com_jalrezo_library_methods_MethodsWrapper_00024##cls##_##name
#define DEF1(cls, name, expr)                                                                      \
    JNIEXPORT jdouble JNICALL JN(cls, name)(JNIEnv * env, jobject self, jdouble a)                 \
    {                                                                                              \
        (void)env;                                                                                 \
        (void)self;                                                                                \
        return (expr);                                                                             \
    }
#define DEF2(cls, name, expr)                                                                      \
    JNIEXPORT jdouble JNICALL JN(cls, name)(JNIEnv * env, jobject self, jdouble a, jdouble b)      \
    {                                                                                              \
        (void)env;                                                                                 \
        (void)self;                                                                                \
        return (expr);                                                                             \
    }
#define DEF3(cls, name, expr)                                                                      \
    JNIEXPORT jdouble JNICALL JN(cls, name)(JNIEnv * env, jobject self, jdouble a, jdouble b,      \
                                            jdouble c)                                             \
    {                                                                                              \
        (void)env;                                                                                 \
        (void)self;                                                                                \
        return (expr);                                                                             \
    }
#define DEF4(cls, name, expr)                                                                      \
    JNIEXPORT jdouble JNICALL JN(cls, name)(JNIEnv * env, jobject self, jdouble a, jdouble b,      \
                                            jdouble c, jdouble d)                                  \
    {                                                                                              \
        (void)env;                                                                                 \
        (void)self;                                                                                \
        return (expr);                                                                             \
    }
#define DEF5(cls, name, expr)                                                                      \
    JNIEXPORT jdouble JNICALL JN(cls, name)(JNIEnv * env, jobject self, jdouble a, jdouble b,      \
                                            jdouble c, jdouble d, jdouble e)                       \
    {                                                                                              \
        (void)env;                                                                                 \
        (void)self;                                                                                \
        return (expr);                                                                             \
    }

#define RHO_W20 (mc_water_density(20.0))
#define RHO_W4 (mc_water_density(4.0))
#define RHO_ETOH20 (mc_etoh_rho(1.0, 20.0))

/* ========================================================================================== */
/* ABV from refractive index + density (Tabarie / additive refraction, see methods_core.c)     */
/* ========================================================================================== */

/* Beverage classes: extract refraction factor (wort reads ~4 % higher on a sucrose refractometer
 * than its Plato value), linear thermal expansion coefficient for the density (beer 0.00028,
 * strong beer 0.00033 and wine must 0.000275 as in ABVCalculationMethod.alpha; others estimated
 * from water/ethanol/sugar expansion at typical compositions). */
enum { FULL, STRONG, LIGHT, CIDER, SELTZER, KOMBUCHA, LIQUEUR, WINE };
static const double BEV_WCF[] = {1.04, 1.04, 1.04, 1.00, 1.00, 1.00, 1.00, 1.00};
static const double BEV_ALPHA[] = {0.00028, 0.00033, 0.00025, 0.00026, 0.00024, 0.00024, 0.00045,
                                   0.000275};

static mc_beverage bev(int kind, double nd, double tn, double rho, double trho)
{
    return mc_beverage_solve(nd, tn, rho, trho, BEV_WCF[kind], BEV_ALPHA[kind]);
}

/* Energy per 100 mL. MEBAK / EU Regulation 1169/2011 factors: ethanol 29 kJ (7 kcal) per g,
 * extract (carbohydrate + protein) 17 kJ (4 kcal) per g. */
static double kj_mebak(mc_beverage b) { return 2.9 * b.alcohol_gpl + 1.7 * b.extract_gpl; }
static double kcal_mebak(mc_beverage b) { return 0.7 * b.alcohol_gpl + 0.4 * b.extract_gpl; }
/* "Oxford" (ASBC calorie formula as given in the Oxford Companion to Beer):
 * kcal/100 mL = (6.9 ABW + 4.0 (RE - 0.1)) * SG, 0.1 % being ash. */
static double kcal_oxford_w(double abw, double re, double sg)
{
    return (6.9 * abw + 4.0 * (re - 0.1)) * sg;
}
static double kcal_oxford(mc_beverage b) { return kcal_oxford_w(b.abw, b.real_extract, b.sg); }
#define KJ_PER_KCAL 4.184

#define BEER_FUNCS(cls, kind)                                                                      \
    DEF4(cls, percentageVv, bev(kind, a, b, c, d).abv)                                             \
    DEF4(cls, percentageWw, bev(kind, a, b, c, d).abw)                                             \
    DEF4(cls, originalGravity, bev(kind, a, b, c, d).original_extract)                             \
    DEF4(cls, realExtract, bev(kind, a, b, c, d).real_extract)                                     \
    DEF4(cls##_00024Energy, kcalMebak, kcal_mebak(bev(kind, a, b, c, d)))                          \
    DEF4(cls##_00024Energy, kcalOxford, kcal_oxford(bev(kind, a, b, c, d)))                        \
    DEF4(cls##_00024Energy, kjMebak, kj_mebak(bev(kind, a, b, c, d)))                              \
    DEF4(cls##_00024Energy, kjOxford, KJ_PER_KCAL * kcal_oxford(bev(kind, a, b, c, d)))

BEER_FUNCS(Abv_00024Beer_00024Full, FULL)
BEER_FUNCS(Abv_00024Beer_00024Strong, STRONG)
DEF4(Abv_00024Beer_00024Light, percentageVv, bev(LIGHT, a, b, c, d).abv)
DEF4(Abv_00024Cider, percentageVv, bev(CIDER, a, b, c, d).abv)
DEF4(Abv_00024HardSeltzer, percentageVv, bev(SELTZER, a, b, c, d).abv)
DEF4(Abv_00024Kombucha_00024Mebak, percentageVv, bev(KOMBUCHA, a, b, c, d).abv)
DEF4(Abv_00024Liqueur_00024Default, percentageVv, bev(LIQUEUR, a, b, c, d).abv)
DEF4(Abv_00024Wine_00024MustWeight, percentageVv, bev(WINE, a, b, c, d).abv)
DEF4(Abv_00024Wine_00024MustWeight, energyKj, kj_mebak(bev(WINE, a, b, c, d)))
DEF4(Abv_00024Wine_00024MustWeight, energyKcal, kcal_mebak(bev(WINE, a, b, c, d)))
DEF4(Abv_00024Wine_00024MustWeight, totalExtractGramsPerLiter, bev(WINE, a, b, c, d).extract_gpl)

/* ABW = ABV * rho(ethanol, 20 degC) / rho(beverage). */
DEF2(Abw, percentageWw, a * RHO_ETOH20 / b)

/* ========================================================================================== */
/* Density-based scales (density in g/cm3 measured at temperature b)                          */
/* ========================================================================================== */

/* Beer energy per 100 mL from original and apparent final extract (degP) via Balling. */
static double beer_energy(double og, double fg, int mebak, int kj)
{
    double re, abw, sg = mc_sg_from_plato(fg);
    mc_balling(og, fg, &re, &abw);
    if (mebak) {
        double rho = sg * RHO_W20;
        return (kj ? 29.0 * abw + 17.0 * re : 7.0 * abw + 4.0 * re) * rho;
    }
    return (kj ? KJ_PER_KCAL : 1.0) * kcal_oxford_w(abw, re, sg);
}
DEF2(Density_00024Alcohol_00024Energy, beerKjOxford, beer_energy(a, b, 0, 1))
DEF2(Density_00024Alcohol_00024Energy, beerKjMebak, beer_energy(a, b, 1, 1))
DEF2(Density_00024Alcohol_00024Energy, beerKcalOxford, beer_energy(a, b, 0, 0))
DEF2(Density_00024Alcohol_00024Energy, beerKcalMebak, beer_energy(a, b, 1, 0))

/* Ethanol-water mixtures: OIML R 22 inverted; % v/v at the reference temperature c. */
DEF2(Density_00024Alcohol_00024Ethanol, percentageWw, 100.0 * mc_etoh_p_from_rho(a, b))
DEF3(Density_00024Alcohol_00024Ethanol, percentageVv, mc_etoh_abv(mc_etoh_p_from_rho(a, b), c))
/* Proof: US = 2 x % v/v at 60 degF; UK (Sikes) = % v/v at 60 degF / 0.5715. */
#define T60F (15.0 + 5.0 / 9.0)
DEF2(Density_00024Alcohol_00024Proof, us, 2.0 * mc_etoh_abv(mc_etoh_p_from_rho(a, b), T60F))
DEF2(Density_00024Alcohol_00024Proof, uk, mc_etoh_abv(mc_etoh_p_from_rho(a, b), T60F) / 0.5715)

/* Sugar-solution scales: the density at b is converted to the sucrose solution it represents. */
static double sg2020_sucrose(double rho, double t)
{
    return mc_suc_sg2020(mc_brix_from_density(rho, t));
}
static double kmw_density(double rho, double t)
{
    return mc_kmw_from_oechsle(1000.0 * (sg2020_sucrose(rho, t) - 1.0));
}
/* Babo and Klosterneuburger Mostwaage are the same scale (sugar g/100 g must), from
 * Oe = KMW (4.54 + 0.022 KMW). */
DEF2(Density_00024Babo, degreesBabo, kmw_density(a, b))
DEF2(Density_00024Kmw, degreesKmw, kmw_density(a, b))
/* Baume (heavy liquids, US scale) = 145 - 145 / SG(20/20); the density is brought to 20 degC
 * with the linear expansion coefficient c. */
DEF3(Density_00024Baume, degreesBaume, 145.0 - 145.0 * RHO_W20 / (a * (1.0 + c * (b - 20.0))))
DEF2(Density_00024Brix, degreesBrix, mc_brix_from_density(a, b))
/* Nihonshu-do (sake meter value) = (1 / d - 1) * 1443 with d = SG 15/4 degC; the density is
 * brought to 15 degC with alpha = 0.0003 /K (typical sake, ~16 % vol). */
DEF2(Density_00024NihonshuDo, smv, (RHO_W4 / (a * (1.0 + 0.0003 * (b - 15.0))) - 1.0) * 1443.0)
/* Oechsle from density: (rho20 / rho_water(4 degC) - 1) * 1000, i.e. on the 20/4 (true density)
 * basis used by the Swiss scale (see degreesOechsleCh). */
DEF2(Density_00024Oechsle, degreesOechsle,
     1000.0 * (mc_suc_rho20(mc_brix_from_density(a, b)) / RHO_W4 - 1.0))
/* SG at the measuring temperature (t/t). */
DEF2(Density_00024SpecificGravity, sg, a / mc_water_density(b))
/* SG t_ref/t_water: density brought from b to c with alpha e, divided by water at d. */
DEF5(Density_00024SpecificGravity, sgTempCompensated,
     a * (1.0 + e * (b - c)) / mc_water_density(d))
/* Sugar concentration g/L = Brix * rho20 * 10. */
static double gpl_density(double rho, double t)
{
    double bx = mc_brix_from_density(rho, t);
    return bx * mc_suc_rho20(bx) * 10.0;
}
DEF2(Density_00024SugarConcentration, gpl, gpl_density(a, b))

/* ========================================================================================== */
/* Fermentation                                                                               */
/* ========================================================================================== */

/* Apparent attenuation % = (OG - FG) / OG * 100 (degP). */
DEF2(Fermentation, attenuation, a == 0.0 ? NAN : (a - b) / a * 100.0)
/* Standard homebrew formula: ABV = (OG - FG) * 131.25. */
DEF2(Fermentation_00024Beer, standard, (a - b) * 131.25)
/* Hanghofer: exact Balling evaluation from OG/FG in degP, ABV = ABW * rho(FG) / rho(ethanol). */
static double hanghofer(double og, double fg)
{
    double re, abw;
    mc_balling(og, fg, &re, &abw);
    return abw * mc_sg_from_plato(fg) * RHO_W20 / RHO_ETOH20;
}
DEF2(Fermentation_00024Beer, hanghofer, hanghofer(a, b))
/* Alternative (high-gravity) formula: ABV = 1.05 (OG - FG) / FG / 0.79 * 100. */
DEF2(Fermentation_00024Beer, alternative, 1.05 * (a - b) / b / 0.79 * 100.0)
/* C.J.J. Berry ("First Steps in Winemaking"): ABV = gravity drop (points) / 7.36. */
DEF2(Fermentation_00024Wine, cjjBerry, (a - b) * 1000.0 / 7.36)
/* M. Hall, "Brew by the Numbers" (Zymurgy 1995): ABW = 76.08 (OG - FG) / (1.775 - OG),
 * ABV = ABW * FG / 0.794. */
DEF2(Fermentation_00024Wine, hallEquation, 76.08 * (a - b) / (1.775 - a) * b / 0.794)
/* Generic: ABV = (OG - FG) * factor (125..136, default 131.25). */
DEF3(Fermentation_00024Wine, standard, (a - b) * c)

/* ========================================================================================== */
/* Freezing point of NaCl brine                                                               */
/* ========================================================================================== */

/* Density (g/cm3, 20 degC) of NaCl solutions vs % w/w: quadratic fit of CRC Handbook data. */
static double nacl_rho(double c) { return 0.99820 + c * (6.9976e-3 + 2.524e-5 * c); }
static double nacl_gpl_p(double c, const double *p)
{
    (void)p;
    return c * nacl_rho(c) * 10.0;
}
/* Freezing point (degC) from the NaCl concentration in g/L (the tool imports NaCl g/L): cubic fit
 * of CRC Handbook freezing-point depression data up to the eutectic (23.3 % w/w, -21.1 degC). */
static double nacl_freezing(double gpl)
{
    double c = mc_solve(nacl_gpl_p, 0, gpl, 0.0, 40.0);
    if (isnan(c) || c > 23.3)
        return NAN;
    return c * (-0.588479 + c * (-1.451151e-3 - 5.209542e-4 * c));
}
DEF1(FreezingPoint, naCl, nacl_freezing(a))

/* ========================================================================================== */
/* Helpers                                                                                    */
/* ========================================================================================== */

DEF1(Helpers_00024Density, densityOfWaterAtTemperature, mc_water_density(a))
DEF1(Helpers_00024Generic_00024Plato, platoToSpecificGravity, mc_sg_from_plato(a))
DEF1(Helpers_00024Generic_00024SpecificGravity, specificGravityToPlato, mc_plato_from_sg(a))
DEF1(Helpers_00024Generic_00024Temperature, celsiusToFahrenheit, a * 9.0 / 5.0 + 32.0)
DEF1(Helpers_00024Generic_00024Temperature, fahrenheitToCelsius, (a - 32.0) * 5.0 / 9.0)
DEF1(Helpers_00024RefractiveIndex, refractiveIndexAtTemperature, mc_water_nd(a))

/* ========================================================================================== */
/* Refractive index (nD measured at temperature b)                                            */
/* ========================================================================================== */

/* Sucrose (ICUMSA); brixFactor scales Brix by a user factor (cutting oil, custom TDS). */
DEF2(RefractiveIndex_00024Brix, degreesBrix, mc_brix_from_nd(a, b))
DEF3(RefractiveIndex_00024Brix, brixFactor, mc_brix_from_nd(a, b) * c)

#define RI_SUC(cls, name, expr)                                                                    \
    static double cls##_##name(double bx) { return (expr); }                                       \
    DEF2(RefractiveIndex_00024Sucrose_00024Concentration, name, cls##_##name(mc_brix_from_nd(a, b)))
/* Scales derived from the Brix of the reading: Baume = 145 - 145 / SG(20/20); nD at 20 degC of
 * the same solution; Oechsle (German) = (SG 20/20 - 1) * 1000; Oechsle (Swiss) on the 20/4 basis
 * (rho20 / rho_water(4 degC) - 1) * 1000; KMW from the German Oechsle (see kmw_density). */
RI_SUC(suc, degreesBaume, 145.0 - 145.0 / mc_suc_sg2020(bx))
RI_SUC(suc, ndAt20DegreesC, mc_water_nd(20.0) + mc_suc_dn20(bx))
RI_SUC(suc, degreesOechsleGer, 1000.0 * (mc_suc_sg2020(bx) - 1.0))
RI_SUC(suc, degreesOechsleCh, 1000.0 * (mc_suc_rho20(bx) / RHO_W4 - 1.0))
RI_SUC(suc, degreesKmw, mc_kmw_from_oechsle(1000.0 * (mc_suc_sg2020(bx) - 1.0)))

/* Potential alcohol of a must (% vol): sugar g/L = total extract (Brix * rho20 * 10) minus about
 * 28 g/L sugar-free extract; 16.83 g/L sugar per % vol (EU conversion factor). */
static double potential_alcohol(double bx)
{
    return (bx * mc_suc_rho20(bx) * 10.0 - 28.0) / 16.83;
}
DEF2(RefractiveIndex_00024Sucrose_00024Alcohol, potentialAlcoholOechsleGer,
     potential_alcohol(mc_brix_from_nd(a, b)))

/* Other sugars and glucose syrups: the solution behaves like sucrose (same temperature model)
 * with a refractive index offset proportional to the dry substance; delta85 is the offset from
 * the ICUMSA sucrose value at 85 % dry substance (glucose/fructose refract less than sucrose,
 * low-DE syrups with oligosaccharides more; estimated from CRC and Corn Refiners Association
 * refractive index data). */
static double sugar_nd_p(double ds, const double *p)
{
    return mc_suc_nd(ds, p[0]) + p[1] * ds / 85.0;
}
static double sugar_ds(double nd, double t, double delta85)
{
    double p[2] = {t, delta85};
    if (isnan(t))
        return NAN;
    return mc_solve(sugar_nd_p, p, nd, -20.0, 100.0);
}
DEF2(RefractiveIndex_00024Fructose_00024Concentration, degreesBrix, sugar_ds(a, b, -0.0022))
DEF2(RefractiveIndex_00024Glucose_00024Concentration, degreesBrix, sugar_ds(a, b, -0.0032))
DEF2(RefractiveIndex_00024Invertsugar_00024Concentration, degreesBrix, sugar_ds(a, b, -0.0024))

#define CORN(name, delta85)                                                                        \
    DEF2(RefractiveIndex_00024CornSyrup_00024Concentration, name, sugar_ds(a, b, delta85))
CORN(ac28DePercentageWW, 0.0074)
CORN(ac42DePercentageWW, 0.0039)
CORN(ac55DePercentageWW, 0.0013)
CORN(dc32DePercentageWW, 0.0065)
CORN(dc63DePercentageWW, -0.0006)
CORN(dc70DePercentageWW, -0.0020)
CORN(dc95DePercentageWW, -0.0030)
CORN(hfcs42FructosePercentageWW, -0.0027)
CORN(hfcs55FructosePercentageWW, -0.0026)
CORN(hfcs90FructosePercentageWW, -0.0023)
CORN(hmcsDc42DePercentageWW, 0.0030)
CORN(hmcsDc50DePercentageWW, 0.0015)

/* Water-referenced solutes: n(c, t) = n_water(t) + k1 c + k2 c^2 (the water-referenced form of
 * Tan & Huang, J. Chem. Eng. Data 60 (2015) 2827), c in % w/w solved from the measured nD. */
static double quad_p(double c, const double *k) { return c * (k[0] + k[1] * c); }
static double solute_conc(double nd, double t, double k1, double k2, double hi)
{
    double k[2] = {k1, k2};
    return mc_solve(quad_p, k, nd - mc_water_nd(t), -5.0, hi);
}

/* NaCl: k fitted to CRC Handbook nD data (1.3505 at 10 %, 1.3795 at 26 %). */
static double nacl_ww(double nd, double t) { return solute_conc(nd, t, 1.726e-3, 2.4e-6, 40.0); }
DEF2(RefractiveIndex_00024SodiumChloride_00024Concentration, percentageWW, nacl_ww(a, b))
DEF2(RefractiveIndex_00024SodiumChloride_00024Concentration, gL,
     nacl_ww(a, b) * nacl_rho(nacl_ww(a, b)) * 10.0)
/* CaCl2: CRC Handbook nD data (1.3573 at 10 %, 1.4416 at 40 %). */
DEF2(RefractiveIndex_00024CalciumChloride_00024Concentration, percentageWW,
     solute_conc(a, b, 2.335e-3, 9.5e-6, 60.0))

/* Glycols (0..100 % w/w), nD of the pure glycol 1.4318 (ethylene) / 1.4324 (propylene) at
 * 20 degC; solution densities at 20 degC quadratic between water, the 50 % solution and the pure
 * glycol (1.1135 / 1.0361 g/cm3); % v/v = w * rho(solution) / rho(glycol). */
static double eg_ww(double nd, double t) { return solute_conc(nd, t, 9.64e-4, 2.4e-7, 100.0); }
static double pg_ww(double nd, double t) { return solute_conc(nd, t, 1.006e-3, -1.2e-7, 100.0); }
static double eg_vv(double w)
{
    double x = w / 100.0;
    return w * (0.99820 + x * (0.1571 - 0.0418 * x)) / 1.1135;
}
static double pg_vv(double w)
{
    double x = w / 100.0;
    return w * (0.99820 + x * (0.1261 - 0.0882 * x)) / 1.0361;
}
/* Freezing points vs % w/w: cubic fits of ASHRAE Handbook (Fundamentals, secondary coolants)
 * data, valid up to 60 % (NaN above, where the curves turn into the eutectic/glass region). */
static double eg_freezing(double w)
{
    if (isnan(w) || w > 60.0)
        return NAN;
    return w * (-0.3057774 + w * (-2.492063e-3 - 9.729345e-5 * w));
}
static double pg_freezing(double w)
{
    if (isnan(w) || w > 60.0)
        return NAN;
    return w * (-0.3389520 + w * (2.960317e-3 - 1.917379e-4 * w));
}
DEF2(RefractiveIndex_00024EthyleneGlycol_00024Concentration, percentageWW, eg_ww(a, b))
DEF2(RefractiveIndex_00024EthyleneGlycol_00024Concentration, percentageVV, eg_vv(eg_ww(a, b)))
DEF2(RefractiveIndex_00024EthyleneGlycol_00024FreezingPoint, degreesC, eg_freezing(eg_ww(a, b)))
DEF2(RefractiveIndex_00024PropyleneGlycol_00024Concentration, percentageWW, pg_ww(a, b))
DEF2(RefractiveIndex_00024PropyleneGlycol_00024Concentration, percentageVV, pg_vv(pg_ww(a, b)))
DEF2(RefractiveIndex_00024PropyleneGlycol_00024FreezingPoint, degreesC, pg_freezing(pg_ww(a, b)))

/* Seawater. Practical salinity from nD with the Quan & Fry (Appl. Opt. 34, 1995) equation at
 * 589.3 nm, referenced to pure water at the same temperature:
 * dn/dS = 1.779e-4 - 1.05e-6 t + 1.6e-8 t^2 + 0.01155 / 589.3. */
static double salinity_psu(double nd, double t)
{
    return (nd - mc_water_nd(t)) / (1.779e-4 - 1.05e-6 * t + 1.6e-8 * t * t + 0.01155 / 589.3);
}
/* Density of seawater at 1 atm, UNESCO EOS-80 (Millero & Poisson 1981), kg/m3. */
static double seawater_rho(double s, double t)
{
    static const double w[] = {999.842594, 6.793952e-2, -9.095290e-3, 1.001685e-4, -1.120083e-6,
                               6.536332e-9};
    double rw = 0.0, a, b;
    for (int i = 5; i >= 0; i--)
        rw = rw * t + w[i];
    a = 8.24493e-1 + t * (-4.0899e-3 + t * (7.6438e-5 + t * (-8.2467e-7 + t * 5.3875e-9)));
    b = -5.72466e-3 + t * (1.0227e-4 - 1.6546e-6 * t);
    return rw + a * s + b * s * sqrt(fabs(s)) + 4.8314e-4 * s * s;
}
DEF2(RefractiveIndex_00024Salinity, pSU, salinity_psu(a, b))
/* Parts per thousand (g/kg): reference-composition salinity S_R = S_P * 35.16504 / 35. */
DEF2(RefractiveIndex_00024Salinity, pPT, salinity_psu(a, b) * 35.16504 / 35.0)
DEF2(RefractiveIndex_00024Salinity, sG2020, seawater_rho(salinity_psu(a, b), 20.0) /
                                                 seawater_rho(0.0, 20.0))

/* Coffee TDS % = (nD - n_water(t)) / 0.00168: linear in nD with a temperature-dependent water
 * baseline (the form of the VST coffee refractometer patent, US 7952697), slope set to the
 * common TDS = 0.85 x Brix relation at brewing strengths. */
DEF2(RefractiveIndex_00024Coffee_00024Tds, polynomPercentageWW, (a - mc_water_nd(b)) / 0.00168)

/* Honey water content (Chataway 1932 / Wedmore 1955, International Honey Commission method):
 * W = (1.73190 - log10(100 (nD20 - 1))) / 0.002243, nD20 = nD + 0.00023 (t - 20). */
DEF2(RefractiveIndex_00024WaterContentInHoney_00024Moisture, percentage,
     (1.73190 - log10(100.0 * (a + 0.00023 * (b - 20.0) - 1.0))) / 0.002243)

/* Urine specific gravity (20/20) = 1 + k (nD - n_water(t)): k = 3.0 follows the solids mix of
 * human urine (urea, NaCl, KCl, creatinine); dog urine behaves like human urine, feline urine
 * refracts more per unit SG (Rubini 1956, George 2001), herbivore urine less (potassium salts). */
DEF2(RefractiveIndex_00024HumanUrine_00024Sg2020, usgHuman, 1.0 + 3.0 * (a - mc_water_nd(b)))
DEF2(RefractiveIndex_00024DogUrine_00024Sg2020, usgDog, 1.0 + 3.0 * (a - mc_water_nd(b)))
DEF2(RefractiveIndex_00024CatUrine_00024Sg2020, usgCat, 1.0 + 2.6 * (a - mc_water_nd(b)))
DEF2(RefractiveIndex_00024LargeMammalUrine_00024Sg2020, usgLm, 1.0 + 3.3 * (a - mc_water_nd(b)))
