/*
 * Resamples an index range of paired x and y value arrays into a Point2DSeries. The seriesType
 * code, fixed at construction, picks which concrete array classes the inputs are cast to and which
 * NativePointResamplerFactory routine receives their a fields. Every branch follows the same path:
 * read the start and end indices from indicesRange, ask BaseResampler.hasRoomForLabels whether the
 * reducing modes apply, turn ResamplingMode.Auto into a concrete mode from isFifo, forceMinMax and
 * unevenSpacing, then make one native call for that mode. Codes 22 to 28 run this path in private
 * helpers, and the remaining codes run it inline in resample. seriesType is the only state, so an
 * instance must always be given arrays of the classes its code selects.
 */
package chart;

import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.model.c_2;
import com.ixvevio.data.model.g_2;
import com.ixvevio.data.model.h;
import com.ixvevio.data.model.p_2;
import com.ixvevio.data.model.q_2;
import com.ixvevio.data.model.r_2;
import com.ixvevio.data.model.s_2;
import com.ixvevio.data.model.t_2;
import com.ixvevio.data.model.u_2;
import com.ixvevio.data.model.v_2;
import com.ixvevio.data.numerics.pointresamplers.NativePointResamplerFactory;
import app.chart.axis.ResamplingMode;

/**
 * Codes 0 to 29 follow 7 * xIndex + yIndex, where p_2, q_2, r_2, s_2, t_2, u_2 and v_2 take
 * indices 0 to 6 in that order. For example, code 17 = 7 * 2 + 3 casts x to r_2 and y to s_2. Code
 * 29 = 7 * 4 + 1 gives t_2 with q_2, which is the pair the default branch casts to. Every other
 * code without a label, negative ones included, also ends up there.
 */
public final class SeriesResampler extends BaseResampler {
   /**
    * Set once by the constructor and read only by the outer switch of resample. If the runtime
    * classes of xValues and yValues do not match the pair this code selects, the first cast in the
    * chosen branch throws ClassCastException before any native call.
    */
   public final int seriesType;

   /**
    * Accepts any int without a range check, so a code outside 0 to 28 is not rejected here;
    * resample later routes it to its default t_2/q_2 branch.
    */
   public SeriesResampler(int seriesType) {
      this.seriesType = seriesType;
   }

   /**
    * Branch for seriesType 22 = 7 * 3 + 1: s_2 x values with q_2 y values, passed x first. It
    * repeats the inline steps of resample, so any change to the Auto rules or to the set of
    * handled modes has to be copied into all seven helpers and every inline case to keep the
    * branches uniform.
    */
   private final void resampleFloatLong(Point2DSeries series,
                                        h xValues,
                                        g_2 yValues,
                                        ResamplingMode resamplingMode,
                                        c_2 indicesRange,
                                        boolean isFifo,
                                        boolean unevenSpacing,
                                        boolean forceMinMax,
                                        int resampleSize,
                                        double visibleRangeMin,
                                        double visibleRangeMax)
           throws Exception {
      // Both casts run before anything else, so an array of the wrong class throws
      // ClassCastException without reaching the output series. A null xValues passes the cast,
      // because casting null always succeeds, and then throws NullPointerException when its a
      // field is read below.
      s_2 xData = (s_2)xValues;
      q_2 yData = (q_2)yValues;
      // The range bounds are cast to Integer and unboxed into int. A bound object that is not an
      // Integer throws ClassCastException, and a null bound throws NullPointerException during
      // unboxing. The values are forwarded as read, so the caller must supply bounds that suit the
      // arrays.
      int startIndex = (Integer)indicesRange.getMin();
      int endIndex = (Integer)indicesRange.getMax();
      // The gate sees the mode as passed in, before Auto is resolved below. When it returns false,
      // the range goes to the same call the None case makes, which takes no resampleSize. Neither
      // the Auto rules nor the mode switch run, so an unhandled mode raises no exception on this
      // path.
      if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
         NativePointResamplerFactory.f3(series, xData.a, yData.a, startIndex, endIndex, isFifo);
      } else {
         // Auto is resolved by priority: forceMinMax or isFifo gives MinMax, otherwise
         // unevenSpacing gives MinMaxWithUnevenSpacing, otherwise None. For example, isFifo = true
         // with unevenSpacing = true gives MinMax because the first test wins. Only the local
         // parameter changes, so the caller's reference still holds Auto. Modes other than Auto
         // pass through unchanged, so forceMinMax does not override an explicit Max.
         if(resamplingMode == ResamplingMode.Auto) {
            if(forceMinMax || isFifo) {
               resamplingMode = ResamplingMode.MinMax;
            } else {
               if(unevenSpacing) {
                  resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
               } else {
                  resamplingMode = ResamplingMode.None;
               }
            }
         }

         // Auto can no longer reach this switch after the block above, so the default throw fires
         // only for a constant outside the six listed. Switching on a null mode throws
         // NullPointerException. Mode-to-call map here: MinMax g3, MinMaxWithUnevenSpacing h3, Max
         // a, Min b, Mid c, None f3.
         switch(resamplingMode) {
         case MinMax:
            // resampleSize, already seen by the gate, is forwarded unchanged to MinMax,
            // MinMaxWithUnevenSpacing, Max, Min and Mid; None does not receive it.
            NativePointResamplerFactory.g3(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case MinMaxWithUnevenSpacing:
            // This is the one mode that also receives visibleRangeMin and visibleRangeMax; all the
            // other calls leave the visible range unused.
            NativePointResamplerFactory.h3(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
            break;
         case Max:
            NativePointResamplerFactory.a(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case Min:
            NativePointResamplerFactory.b(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case Mid:
            NativePointResamplerFactory.c(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case None:
            // None sends the full startIndex-to-endIndex range with no target size, through the
            // same call as the fallback above.
            NativePointResamplerFactory.f3(series, xData.a, yData.a, startIndex, endIndex, isFifo);
            break;
         default:
            // This is a checked Exception, declared by this helper and by resample, so callers of
            // resample must catch or declare it. The two strings and the mode are the arguments to
            // a_2.k, whose result becomes the message.
            throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
         }
      }

   }

   /**
    * Branch for seriesType 23 = 7 * 3 + 2: s_2 x values with r_2 y values. The flow matches the
    * code-22 helper, except that every native call here lists yData.a before xData.a.
    */
   private final void resampleFloatDouble(Point2DSeries series,
                                          h xValues,
                                          g_2 yValues,
                                          ResamplingMode resamplingMode,
                                          c_2 indicesRange,
                                          boolean isFifo,
                                          boolean unevenSpacing,
                                          boolean forceMinMax,
                                          int resampleSize,
                                          double visibleRangeMin,
                                          double visibleRangeMax)
           throws Exception {
      s_2 xData = (s_2)xValues;
      // When both inputs are of the wrong class, the x cast above is the one that throws.
      r_2 yData = (r_2)yValues;
      int startIndex = (Integer)indicesRange.getMin();
      int endIndex = (Integer)indicesRange.getMax();
      // As in every branch, the unresolved mode, the index range and resampleSize decide whether
      // the reducing routines run at all.
      if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
         // The y array goes first here and in the other five calls of this helper. Keep that order
         // when editing a call, since swapping it would put each array in the other's parameter
         // position.
         NativePointResamplerFactory.T2(series, yData.a, xData.a, startIndex, endIndex, isFifo);
      } else {
         // Example: isFifo false, forceMinMax false and unevenSpacing true turn Auto into
         // MinMaxWithUnevenSpacing, the only path on which visibleRangeMin and visibleRangeMax are
         // used.
         if(resamplingMode == ResamplingMode.Auto) {
            if(forceMinMax || isFifo) {
               resamplingMode = ResamplingMode.MinMax;
            } else {
               if(unevenSpacing) {
                  resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
               } else {
                  resamplingMode = ResamplingMode.None;
               }
            }
         }

         // Each case below forwards startIndex and endIndex as read above; none of them adjusts
         // the range.
         switch(resamplingMode) {
         case MinMax:
            NativePointResamplerFactory.U2(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case MinMaxWithUnevenSpacing:
            NativePointResamplerFactory.V2(series, yData.a, xData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
            break;
         case Max:
            NativePointResamplerFactory.W2(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case Min:
            NativePointResamplerFactory.X2(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case Mid:
            NativePointResamplerFactory.Y2(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case None:
            NativePointResamplerFactory.T2(series, yData.a, xData.a, startIndex, endIndex, isFifo);
            break;
         default:
            // Reached only by a mode other than the six cases, since Auto was replaced before the
            // switch.
            throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
         }
      }

   }

   /**
    * Branch for seriesType 24 = 7 * 3 + 3: both arrays are s_2. Because x and y share a class,
    * their a fields share a type, and the compiler would accept the two arrays in either order.
    * The calls here pass x first.
    */
   private final void resampleFloatFloat(Point2DSeries series,
                                         h xValues,
                                         g_2 yValues,
                                         ResamplingMode resamplingMode,
                                         c_2 indicesRange,
                                         boolean isFifo,
                                         boolean unevenSpacing,
                                         boolean forceMinMax,
                                         int resampleSize,
                                         double visibleRangeMin,
                                         double visibleRangeMax)
           throws Exception {
      // With the same class on both axes, a caller can swap xValues and yValues without any
      // ClassCastException, so which array plays which role rests entirely on the caller.
      s_2 xData = (s_2)xValues;
      s_2 yData = (s_2)yValues;
      int startIndex = (Integer)indicesRange.getMin();
      int endIndex = (Integer)indicesRange.getMax();
      // A false result skips the mode logic and calls Z2 directly, the routine None also uses.
      if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
         NativePointResamplerFactory.Z2(series, xData.a, yData.a, startIndex, endIndex, isFifo);
      } else {
         // With forceMinMax true, Auto becomes MinMax even when unevenSpacing is also true.
         if(resamplingMode == ResamplingMode.Auto) {
            if(forceMinMax || isFifo) {
               resamplingMode = ResamplingMode.MinMax;
            } else {
               if(unevenSpacing) {
                  resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
               } else {
                  resamplingMode = ResamplingMode.None;
               }
            }
         }

         // MinMaxWithUnevenSpacing is the only case whose call takes nine arguments, with the
         // visible range bounds between endIndex and resampleSize. The other reducing calls take
         // seven, and None takes six.
         switch(resamplingMode) {
         case MinMax:
            NativePointResamplerFactory.a3(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case MinMaxWithUnevenSpacing:
            NativePointResamplerFactory.b3(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
            break;
         case Max:
            NativePointResamplerFactory.c3(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case Min:
            NativePointResamplerFactory.d3(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case Mid:
            NativePointResamplerFactory.e3(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case None:
            NativePointResamplerFactory.Z2(series, xData.a, yData.a, startIndex, endIndex, isFifo);
            break;
         default:
            // Throws rather than falling back, so a new ResamplingMode constant needs a case here
            // before it can be used on this branch whenever the gate passes.
            throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
         }
      }

   }

   /**
    * Branch for seriesType 25 = 7 * 3 + 4: s_2 x values with t_2 y values, passed x first.
    */
   private final void resampleFloatInt(Point2DSeries series,
                                       h xValues,
                                       g_2 yValues,
                                       ResamplingMode resamplingMode,
                                       c_2 indicesRange,
                                       boolean isFifo,
                                       boolean unevenSpacing,
                                       boolean forceMinMax,
                                       int resampleSize,
                                       double visibleRangeMin,
                                       double visibleRangeMax)
           throws Exception {
      s_2 xData = (s_2)xValues;
      // t_2 is cast for y here, while code 28 and the default branch of resample cast the same
      // class for x.
      t_2 yData = (t_2)yValues;
      int startIndex = (Integer)indicesRange.getMin();
      int endIndex = (Integer)indicesRange.getMax();
      // On this path the mode may still be Auto, since the gate is consulted before resolution;
      // the fallback call d does not receive the mode.
      if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
         NativePointResamplerFactory.d(series, xData.a, yData.a, startIndex, endIndex, isFifo);
      } else {
         // isFifo matters twice: it forces MinMax under Auto, and it is also passed to every
         // native call below as the last argument.
         if(resamplingMode == ResamplingMode.Auto) {
            if(forceMinMax || isFifo) {
               resamplingMode = ResamplingMode.MinMax;
            } else {
               if(unevenSpacing) {
                  resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
               } else {
                  resamplingMode = ResamplingMode.None;
               }
            }
         }

         // The factory names d through i in this switch appear only in this helper; its None case
         // and its fallback both go to d.
         switch(resamplingMode) {
         case MinMax:
            NativePointResamplerFactory.e(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case MinMaxWithUnevenSpacing:
            NativePointResamplerFactory.f(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
            break;
         case Max:
            NativePointResamplerFactory.g(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case Min:
            NativePointResamplerFactory.h(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case Mid:
            NativePointResamplerFactory.i(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case None:
            NativePointResamplerFactory.d(series, xData.a, yData.a, startIndex, endIndex, isFifo);
            break;
         default:
            // Thrown from inside the helper; resample's case 25 does not catch it, so it reaches
            // the caller of resample unchanged.
            throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
         }
      }

   }

   /**
    * Branch for seriesType 26 = 7 * 3 + 5: s_2 x values with u_2 y values, passed x first. It
    * calls the same factory method names as the code-22 helper. Java chooses among any overloads
    * of a name by the declared argument types, here including u_2's a field in the y position.
    */
   private final void resampleFloatShort(Point2DSeries series,
                                         h xValues,
                                         g_2 yValues,
                                         ResamplingMode resamplingMode,
                                         c_2 indicesRange,
                                         boolean isFifo,
                                         boolean unevenSpacing,
                                         boolean forceMinMax,
                                         int resampleSize,
                                         double visibleRangeMin,
                                         double visibleRangeMax)
           throws Exception {
      s_2 xData = (s_2)xValues;
      // Only the y class differs from the code-22 helper; the bounds, gate and Auto rules are the
      // same.
      u_2 yData = (u_2)yValues;
      int startIndex = (Integer)indicesRange.getMin();
      int endIndex = (Integer)indicesRange.getMax();
      // When the gate fails, f3 runs with no resampleSize, and None below reaches the same call.
      if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
         NativePointResamplerFactory.f3(series, xData.a, yData.a, startIndex, endIndex, isFifo);
      } else {
         // Example: forceMinMax false, isFifo false and unevenSpacing false resolve Auto to None,
         // so the full range is sent on even though the gate allowed reduction.
         if(resamplingMode == ResamplingMode.Auto) {
            if(forceMinMax || isFifo) {
               resamplingMode = ResamplingMode.MinMax;
            } else {
               if(unevenSpacing) {
                  resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
               } else {
                  resamplingMode = ResamplingMode.None;
               }
            }
         }

         // Mode-to-call map here: MinMax g3, MinMaxWithUnevenSpacing h3, Max a, Min b, Mid c, None
         // f3.
         switch(resamplingMode) {
         case MinMax:
            NativePointResamplerFactory.g3(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case MinMaxWithUnevenSpacing:
            NativePointResamplerFactory.h3(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
            break;
         case Max:
            NativePointResamplerFactory.a(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case Min:
            NativePointResamplerFactory.b(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case Mid:
            NativePointResamplerFactory.c(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case None:
            NativePointResamplerFactory.f3(series, xData.a, yData.a, startIndex, endIndex, isFifo);
            break;
         default:
            // The mode value is part of the message, identifying which constant reached this
            // default.
            throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
         }
      }

   }

   /**
    * Branch for seriesType 27 = 7 * 3 + 6: s_2 x values with v_2 y values, passed x first, using
    * its own factory names j through o.
    */
   private final void resampleFloatByte(Point2DSeries series,
                                        h xValues,
                                        g_2 yValues,
                                        ResamplingMode resamplingMode,
                                        c_2 indicesRange,
                                        boolean isFifo,
                                        boolean unevenSpacing,
                                        boolean forceMinMax,
                                        int resampleSize,
                                        double visibleRangeMin,
                                        double visibleRangeMax)
           throws Exception {
      s_2 xData = (s_2)xValues;
      // v_2 is the last of the seven classes, index 6, so this helper closes the s_2 row of codes
      // 21 to 27.
      v_2 yData = (v_2)yValues;
      int startIndex = (Integer)indicesRange.getMin();
      int endIndex = (Integer)indicesRange.getMax();
      // Same gate as the other branches; j serves both this fallback and the None case.
      if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
         NativePointResamplerFactory.j(series, xData.a, yData.a, startIndex, endIndex, isFifo);
      } else {
         // With forceMinMax and isFifo both false, unevenSpacing alone decides between
         // MinMaxWithUnevenSpacing and None.
         if(resamplingMode == ResamplingMode.Auto) {
            if(forceMinMax || isFifo) {
               resamplingMode = ResamplingMode.MinMax;
            } else {
               if(unevenSpacing) {
                  resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
               } else {
                  resamplingMode = ResamplingMode.None;
               }
            }
         }

         switch(resamplingMode) {
         case MinMax:
            NativePointResamplerFactory.k(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case MinMaxWithUnevenSpacing:
            // l is the only call in this helper that receives the visible range.
            NativePointResamplerFactory.l(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
            break;
         case Max:
            NativePointResamplerFactory.m(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case Min:
            NativePointResamplerFactory.n(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case Mid:
            NativePointResamplerFactory.o(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case None:
            NativePointResamplerFactory.j(series, xData.a, yData.a, startIndex, endIndex, isFifo);
            break;
         default:
            throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
         }
      }

   }

   /**
    * Branch for seriesType 28 = 7 * 4 + 0: t_2 x values with p_2 y values. Like the code-23
    * helper, it hands yData.a to each native call before xData.a.
    */
   private final void resampleIntDouble(Point2DSeries series,
                                        h xValues,
                                        g_2 yValues,
                                        ResamplingMode resamplingMode,
                                        c_2 indicesRange,
                                        boolean isFifo,
                                        boolean unevenSpacing,
                                        boolean forceMinMax,
                                        int resampleSize,
                                        double visibleRangeMin,
                                        double visibleRangeMax)
           throws Exception {
      // Code 28 is the first code in the t_2 row. Code 29, t_2 with q_2, has no case label and is
      // what the default branch of resample handles.
      t_2 xData = (t_2)xValues;
      p_2 yData = (p_2)yValues;
      int startIndex = (Integer)indicesRange.getMin();
      int endIndex = (Integer)indicesRange.getMax();
      if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
         // The y array leads in this fallback and in all five reducing calls below.
         NativePointResamplerFactory.J0(series, yData.a, xData.a, startIndex, endIndex, isFifo);
      } else {
         // isFifo true forces MinMax under Auto regardless of unevenSpacing.
         if(resamplingMode == ResamplingMode.Auto) {
            if(forceMinMax || isFifo) {
               resamplingMode = ResamplingMode.MinMax;
            } else {
               if(unevenSpacing) {
                  resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
               } else {
                  resamplingMode = ResamplingMode.None;
               }
            }
         }

         // Mode-to-call map here: MinMax K0, MinMaxWithUnevenSpacing L0, Max M0, Min N0, Mid O0,
         // None J0.
         switch(resamplingMode) {
         case MinMax:
            NativePointResamplerFactory.K0(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case MinMaxWithUnevenSpacing:
            // The visible range bounds sit between endIndex and resampleSize in this call, as in
            // every MinMaxWithUnevenSpacing call of this class.
            NativePointResamplerFactory.L0(series, yData.a, xData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
            break;
         case Max:
            NativePointResamplerFactory.M0(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case Min:
            NativePointResamplerFactory.N0(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case Mid:
            NativePointResamplerFactory.O0(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
            break;
         case None:
            NativePointResamplerFactory.J0(series, yData.a, xData.a, startIndex, endIndex, isFifo);
            break;
         default:
            throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
         }
      }

   }

   /**
    * Entry point reached through BaseResampler. Each path either makes at most one
    * NativePointResamplerFactory call or throws.
    */
   @Override
   public final void resample(Point2DSeries series,
                              h xValues,
                              g_2 yValues,
                              ResamplingMode resamplingMode,
                              c_2 indicesRange,
                              boolean isFifo,
                              boolean unevenSpacing,
                              boolean forceMinMax,
                              int resampleSize,
                              double visibleRangeMin,
                              double visibleRangeMax)
           throws Exception {
      // seriesType selects the pair of x/y value array types
      switch(this.seriesType) {
      // Code 0 = 7 * 0 + 0: p_2 arrays on both axes, passed x first to the routines d2 through i2.
      case 0: {
         p_2 xData = (p_2)xValues;
         p_2 yData = (p_2)yValues;
         // Bounds are read the same way as in the helpers, so the Integer and null rules for
         // indicesRange apply to every inline case too.
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         // A false result here sends the range to d2 with no resampleSize and bypasses the mode
         // checks.
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            NativePointResamplerFactory.d2(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            // Example for code 0: Auto with all three flags false becomes None and reaches d2, the
            // same routine as the failed-gate path.
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            // Mode-to-call map for code 0: MinMax e2, MinMaxWithUnevenSpacing f2, Max g2, Min h2,
            // Mid i2, None d2.
            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.e2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.f2(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.g2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.h2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.i2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.d2(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               // Unlike the gate's fallback, an unhandled mode ends here in an exception rather
               // than a call without resampling.
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         // Each inline case ends with return; without it, control would fall through into case 1
         // and cast the same arrays to p_2 and q_2.
         return;
      }
      // Code 1 = 7 * 0 + 1: p_2 x values with q_2 y values, routed to L1 through Q1 in x, y order.
      case 1: {
         p_2 xData = (p_2)xValues;
         // q_2 is cast for y here but for x in codes 7 to 13; the order of the pair, not the
         // classes alone, selects the code.
         q_2 yData = (q_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         // L1 serves both the failed gate and None, and code 5 calls the same names.
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            NativePointResamplerFactory.L1(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            // Mode-to-call map for code 1: MinMax M1, MinMaxWithUnevenSpacing N1, Max O1, Min P1,
            // Mid Q1, None L1.
            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.M1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.N1(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.O1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.P1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.Q1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.L1(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 2 = 7 * 0 + 2: p_2 x values with r_2 y values, using z1 and A1 to E1 with x first.
      case 2: {
         p_2 xData = (p_2)xValues;
         r_2 yData = (r_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         // When hasRoomForLabels returns false, z1 receives only the bounds and isFifo, not the
         // target size.
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            NativePointResamplerFactory.z1(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            // Example: forceMinMax true outranks unevenSpacing true, so Auto becomes MinMax and A1
            // runs.
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.A1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               // B1 takes nine arguments, two more than A1, for the visible range.
               NativePointResamplerFactory.B1(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.C1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.D1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.E1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.z1(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 3 = 7 * 0 + 3: p_2 x values with s_2 y values, routines F1 to K1, x first.
      case 3: {
         p_2 xData = (p_2)xValues;
         s_2 yData = (s_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         // The gate's arguments include neither seriesType nor the arrays, so whether reduction
         // happens depends only on the mode, the range and resampleSize.
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            NativePointResamplerFactory.F1(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.G1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.H1(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.I1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.J1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.K1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.F1(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 4 = 7 * 0 + 4: p_2 x values with t_2 y values, served by R1 to W1 with x first.
      case 4: {
         p_2 xData = (p_2)xValues;
         t_2 yData = (t_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            NativePointResamplerFactory.R1(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            // Example: isFifo true with forceMinMax false resolves Auto to MinMax, so S1 runs with
            // resampleSize.
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.S1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.T1(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.U1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.V1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.W1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.R1(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 5 = 7 * 0 + 5: p_2 x values with u_2 y values. The factory names match code 1 (L1 to
      // Q1); with a u_2 array in the y position, overload resolution selects by that argument's
      // declared type.
      case 5: {
         p_2 xData = (p_2)xValues;
         u_2 yData = (u_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            // Fallback and None both use L1, as in code 1.
            NativePointResamplerFactory.L1(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.M1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.N1(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.O1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.P1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.Q1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.L1(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 6 = 7 * 0 + 6, closing the p_2 row: p_2 x values with v_2 y values, handled by X1 to
      // c2 with x first.
      case 6: {
         p_2 xData = (p_2)xValues;
         v_2 yData = (v_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            // X1 receives no mode, so on this path it makes no difference whether the incoming
            // mode was Auto or explicit.
            NativePointResamplerFactory.X1(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.Y1(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               // Z1 is the MinMaxWithUnevenSpacing routine for this pair and the only one given
               // the visible range.
               NativePointResamplerFactory.Z1(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.a2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.b2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.c2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.X1(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 7 = 7 * 1 + 0: q_2 x values with p_2 y values. Every call in this case passes yData.a
      // first, then xData.a.
      case 7: {
         q_2 xData = (q_2)xValues;
         p_2 yData = (p_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            // Z serves as the fallback with y leading; keep the y, x order when editing any call
            // in this case.
            NativePointResamplerFactory.Z(series, yData.a, xData.a, startIndex, endIndex, isFifo);
         } else {
            // Example: Auto with unevenSpacing true and the other two flags false gives
            // MinMaxWithUnevenSpacing, so b0 receives y, x, the bounds and the visible range.
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            // Mode-to-call map for code 7: MinMax a0, MinMaxWithUnevenSpacing b0, Max c0, Min d0,
            // Mid e0, None Z.
            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.a0(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.b0(series, yData.a, xData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.c0(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.d0(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.e0(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.Z(series, yData.a, xData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 8 = 7 * 1 + 1: q_2 on both axes, so the two a fields share a type and the compiler
      // does not enforce the x, y order used below.
      case 8: {
         q_2 xData = (q_2)xValues;
         q_2 yData = (q_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            // H is also the fallback for code 12, under the same name.
            NativePointResamplerFactory.H(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.I(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               // J carries the visible range; I, K, L and M carry only resampleSize.
               NativePointResamplerFactory.J(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.K(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.L(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.M(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.H(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 9 = 7 * 1 + 2: q_2 x values with r_2 y values; calls v through A receive the y array
      // before the x array.
      case 9: {
         q_2 xData = (q_2)xValues;
         r_2 yData = (r_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            // Only the two arrays swap places; startIndex, endIndex and isFifo keep the positions
            // used by every other call.
            NativePointResamplerFactory.v(series, yData.a, xData.a, startIndex, endIndex, isFifo);
         } else {
            // Example: forceMinMax true with isFifo false still yields MinMax, so w runs.
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.w(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.x(series, yData.a, xData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.y(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.z(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.A(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.v(series, yData.a, xData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 10 = 7 * 1 + 3: q_2 x values with s_2 y values; calls B through G take the y array
      // first.
      case 10: {
         q_2 xData = (q_2)xValues;
         s_2 yData = (s_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            // On a failed gate, B gets y, x and the bounds, with no resampleSize.
            NativePointResamplerFactory.B(series, yData.a, xData.a, startIndex, endIndex, isFifo);
         } else {
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.C(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.D(series, yData.a, xData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.E(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.F(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.G(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.B(series, yData.a, xData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 11 = 7 * 1 + 4: q_2 x values with t_2 y values; N through S take the y array first.
      case 11: {
         q_2 xData = (q_2)xValues;
         t_2 yData = (t_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            // N is reached both here and from None, with the same arguments.
            NativePointResamplerFactory.N(series, yData.a, xData.a, startIndex, endIndex, isFifo);
         } else {
            // Example: Auto with all flags false becomes None, so N runs over the full range even
            // though the gate passed.
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.O(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.P(series, yData.a, xData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.Q(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.R(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.S(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.N(series, yData.a, xData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 12 = 7 * 1 + 5: q_2 x values with u_2 y values, using the names H to M from code 8
      // with x first; overload resolution picks by the declared type of the u_2 field.
      case 12: {
         q_2 xData = (q_2)xValues;
         u_2 yData = (u_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            NativePointResamplerFactory.H(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.I(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.J(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.K(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.L(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.M(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.H(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 13 = 7 * 1 + 6, closing the q_2 row: q_2 x values with v_2 y values, served by T to Y
      // with x first.
      case 13: {
         q_2 xData = (q_2)xValues;
         v_2 yData = (v_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            // T is the fallback without a target size; only the reducing routines U, V, W, X and Y
            // take resampleSize.
            NativePointResamplerFactory.T(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.U(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.V(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.W(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.X(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.Y(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.T(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 14 = 7 * 2 + 0: r_2 x values with p_2 y values; N2 to S2 all receive yData.a ahead of
      // xData.a.
      case 14: {
         r_2 xData = (r_2)xValues;
         p_2 yData = (p_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            // A failed gate leads to N2 with y first, as in the None case below.
            NativePointResamplerFactory.N2(series, yData.a, xData.a, startIndex, endIndex, isFifo);
         } else {
            // Example: isFifo true forces MinMax, so O2 receives resampleSize and isFifo = true.
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            // Mode-to-call map for code 14: MinMax O2, MinMaxWithUnevenSpacing P2, Max Q2, Min R2,
            // Mid S2, None N2.
            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.O2(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.P2(series, yData.a, xData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.Q2(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.R2(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.S2(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.N2(series, yData.a, xData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 15 = 7 * 2 + 1: r_2 x values with q_2 y values, v2 to A2, x first; code 19 calls the
      // same names.
      case 15: {
         r_2 xData = (r_2)xValues;
         q_2 yData = (q_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            NativePointResamplerFactory.v2(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.w2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.x2(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.y2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.z2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.A2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.v2(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 16 = 7 * 2 + 2: r_2 on both axes, j2 to o2 with x first, an order the shared type
      // does not enforce.
      case 16: {
         r_2 xData = (r_2)xValues;
         r_2 yData = (r_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            // j2 receives six arguments: series, the two arrays, both bounds and isFifo.
            NativePointResamplerFactory.j2(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.k2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               // l2 takes the visible range after endIndex and before resampleSize.
               NativePointResamplerFactory.l2(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.m2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.n2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.o2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.j2(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 17 = 7 * 2 + 3: r_2 x values with s_2 y values, p2 to u2, x first.
      case 17: {
         r_2 xData = (r_2)xValues;
         s_2 yData = (s_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            // After a false gate result, resampleSize goes no further than hasRoomForLabels.
            NativePointResamplerFactory.p2(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.q2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.r2(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.s2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.t2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.u2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.p2(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 18 = 7 * 2 + 4: r_2 x values with t_2 y values, B2 to G2, x first.
      case 18: {
         r_2 xData = (r_2)xValues;
         t_2 yData = (t_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            NativePointResamplerFactory.B2(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            // Example: Auto with forceMinMax false, isFifo false and unevenSpacing true reaches D2
            // with the visible range.
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.C2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.D2(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.E2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.F2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.G2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.B2(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 19 = 7 * 2 + 5: r_2 x values with u_2 y values, reusing the names v2 to A2 from code
      // 15; overload resolution selects by the declared type of the u_2 field in the y position.
      case 19: {
         r_2 xData = (r_2)xValues;
         u_2 yData = (u_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            NativePointResamplerFactory.v2(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.w2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.x2(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.y2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.z2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.A2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.v2(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 20 = 7 * 2 + 6, closing the r_2 row: r_2 x values with v_2 y values, H2 to M2 with x
      // first.
      case 20: {
         r_2 xData = (r_2)xValues;
         v_2 yData = (v_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            NativePointResamplerFactory.H2(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.I2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               // J2 alone gets visibleRangeMin and visibleRangeMax in this case.
               NativePointResamplerFactory.J2(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.K2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.L2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.M2(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.H2(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Code 21 = 7 * 3 + 0: s_2 x values with p_2 y values, the first code in the s_2 row; p
      // through u receive yData.a before xData.a.
      case 21: {
         s_2 xData = (s_2)xValues;
         p_2 yData = (p_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            // p takes the y array first even on the fallback path.
            NativePointResamplerFactory.p(series, yData.a, xData.a, startIndex, endIndex, isFifo);
         } else {
            // Explicit modes skip this block, so a caller asking for Mid gets u even when isFifo
            // is true.
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            // Mode-to-call map for code 21: MinMax q, MinMaxWithUnevenSpacing r, Max s, Min t, Mid
            // u, None p.
            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.q(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.r(series, yData.a, xData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.s(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.t(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.u(series, yData.a, xData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.p(series, yData.a, xData.a, startIndex, endIndex, isFifo);
               break;
            default:
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         return;
      }
      // Codes 22 to 28 delegate to the private helpers with every argument unchanged, including
      // the unresolved mode; each helper resolves Auto itself.
      case 22:
         this.resampleFloatLong(series, xValues, yValues, resamplingMode, indicesRange, isFifo, unevenSpacing, forceMinMax, resampleSize, visibleRangeMin, visibleRangeMax);
         // This return keeps control from falling into case 23 after the helper finishes.
         return;
      case 23:
         this.resampleFloatDouble(series, xValues, yValues, resamplingMode, indicesRange, isFifo, unevenSpacing, forceMinMax, resampleSize, visibleRangeMin, visibleRangeMax);
         return;
      case 24:
         this.resampleFloatFloat(series, xValues, yValues, resamplingMode, indicesRange, isFifo, unevenSpacing, forceMinMax, resampleSize, visibleRangeMin, visibleRangeMax);
         return;
      case 25:
         this.resampleFloatInt(series, xValues, yValues, resamplingMode, indicesRange, isFifo, unevenSpacing, forceMinMax, resampleSize, visibleRangeMin, visibleRangeMax);
         return;
      case 26:
         this.resampleFloatShort(series, xValues, yValues, resamplingMode, indicesRange, isFifo, unevenSpacing, forceMinMax, resampleSize, visibleRangeMin, visibleRangeMax);
         return;
      case 27:
         this.resampleFloatByte(series, xValues, yValues, resamplingMode, indicesRange, isFifo, unevenSpacing, forceMinMax, resampleSize, visibleRangeMin, visibleRangeMax);
         return;
      case 28:
         // Code 28 is the only t_2 code with its own label; the next code, 29, is left to the
         // default branch.
         this.resampleIntDouble(series, xValues, yValues, resamplingMode, indicesRange, isFifo, unevenSpacing, forceMinMax, resampleSize, visibleRangeMin, visibleRangeMax);
         return;
      // Code 29 = 7 * 4 + 1 and every code not listed, including negative ones, land here. They
      // are treated as t_2 x values with q_2 y values, passed x first to r0 through w0.
      default: {
         // Because default catches any code, a bad seriesType is not reported as such. It shows up
         // as a ClassCastException on this cast unless the arrays happen to be t_2 and q_2.
         t_2 xData = (t_2)xValues;
         q_2 yData = (q_2)yValues;
         int startIndex = (Integer)indicesRange.getMin();
         int endIndex = (Integer)indicesRange.getMax();
         // A false gate result sends the range to r0 without resampleSize.
         if(!BaseResampler.hasRoomForLabels(resamplingMode, indicesRange, resampleSize)) {
            NativePointResamplerFactory.r0(series, xData.a, yData.a, startIndex, endIndex, isFifo);
         } else {
            // Example: Auto with forceMinMax false, isFifo false and unevenSpacing true resolves
            // to MinMaxWithUnevenSpacing and calls t0 with the visible range.
            if(resamplingMode == ResamplingMode.Auto) {
               if(forceMinMax || isFifo) {
                  resamplingMode = ResamplingMode.MinMax;
               } else {
                  if(unevenSpacing) {
                     resamplingMode = ResamplingMode.MinMaxWithUnevenSpacing;
                  } else {
                     resamplingMode = ResamplingMode.None;
                  }
               }
            }

            // Mode-to-call map for the default branch: MinMax s0, MinMaxWithUnevenSpacing t0, Max
            // u0, Min v0, Mid w0, None r0.
            switch(resamplingMode) {
            case MinMax:
               NativePointResamplerFactory.s0(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case MinMaxWithUnevenSpacing:
               NativePointResamplerFactory.t0(series, xData.a, yData.a, startIndex, endIndex, visibleRangeMin, visibleRangeMax, resampleSize, isFifo);
               break;
            case Max:
               NativePointResamplerFactory.u0(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Min:
               NativePointResamplerFactory.v0(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case Mid:
               NativePointResamplerFactory.w0(series, xData.a, yData.a, startIndex, endIndex, resampleSize, isFifo);
               break;
            case None:
               NativePointResamplerFactory.r0(series, xData.a, yData.a, startIndex, endIndex, isFifo);
               break;
            default:
               // This inner default differs from the outer one: it rejects an unhandled mode,
               // while the outer default accepts any unlisted seriesType.
               throw new Exception(com.google.android.gms.internal.auth.a_2.k("Resampling Mode ", resamplingMode, " has not been handled"));
            }
         }
         // This return leaves resample; no code follows the outer switch.
         return;
      }
      }

   }
}
