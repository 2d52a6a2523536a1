/*
 * Sends one resampling request to a static method of NativePointResamplerFactory, chosen by two
 * keys: the instance's fixed type code and the effective resampling mode. The type code decides
 * which concrete types xSrc and ySrc are cast to. Each branch casts both sources, unboxes the
 * integer bounds from xRange, and asks BaseResampler.needsResampling whether reduction applies. If
 * it does not, the branch makes the same call that the None mode makes. Otherwise an Auto mode is
 * replaced by a concrete one using the hasGaps, xIsSorted and hasUnevenlySpacedPoints flags, and a
 * second switch picks the factory method; dst is handed to every call, and this class writes
 * nothing itself.
 */
package chart;

import resampling.ResamplingMode;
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

/**
 * Holds no state besides the type code, so one instance can serve any number of calls; apart from
 * the constructor, the override of resample is the only member it adds to BaseResampler.
 */
public final class TypedResampler extends BaseResampler {

	// Selects which combination of x and y value array types this resampler handles
	public final int type;

	/**
	 * The code is stored without a range check. A value with no matching case is not rejected
	 * here; instead it sends every later call to the default branch.
	 */
	public TypedResampler(int type) {
		this.type = type;
	}

	/**
	 * The flags hasGaps and hasUnevenlySpacedPoints are read only when the mode is Auto and
	 * resampling is needed. pointsOnScreen goes to every reducing call, and xIsSorted goes to
	 * every call. scaleMin and scaleMax reach a factory method only through
	 * MinMaxWithUnevenSpacing. The declared Exception comes from unsupported modes, and a wrong
	 * source type fails at runtime with ClassCastException.
	 */
	@Override
	public final void resample(
			Point2DSeries dst,
			h xSrc,
			g_2 ySrc,
			ResamplingMode mode,
			c_2 xRange,
			boolean xIsSorted,
			boolean hasUnevenlySpacedPoints,
			boolean hasGaps,
			int pointsOnScreen,
			double scaleMin,
			double scaleMax) throws Exception {

		// Declared before the switch because cases 0 to 4 all read xSrc as t_2 and every branch
		// assigns min and max. Later branches need other x types, so they declare their own
		// locals.
		t_2 xsrc;
		int min;
		int max;
		// All cases share the switch's single block scope. That is why each branch's locals carry
		// distinct names such as ysrc16 or xsrc2_: declaring a name already used in an earlier
		// case would not compile.
		switch (type) {
			// x read as t_2, y read as r_2; every call in this case passes the array from ySrc
			// ahead of the one from xSrc.
			case 0:
				// If xSrc is not a t_2, this cast throws ClassCastException before any factory
				// call. The caller must therefore pair the type code with sources of the matching
				// types.
				xsrc = (t_2) xSrc;
				r_2 ysrc16 = (r_2) ySrc;
				// Unboxing requires getMin and getMax to return Integer objects: null throws
				// NullPointerException, and another Number subtype throws ClassCastException. For
				// a range of 100 to 250, min is 100 and max is 250, and both are passed unchanged
				// to whichever factory method runs.
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				// When needsResampling reports false, the points go through the same plain call
				// that the None case uses below, which takes no pointsOnScreen. The three data
				// flags and the scale bounds are then ignored.
				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.f0(dst, ysrc16.a, xsrc.a, min, max, xIsSorted);
				} else {
					// Holds the mode after Auto is resolved. Every path through the if-chain below
					// assigns it, which the compiler checks before the switch reads it.
					ResamplingMode resamplingModeChecked;

					// Auto is resolved here, so the second switch only ever sees concrete modes.
					if (mode == ResamplingMode.Auto) {
						// Gaps or sorted x take priority, and with either set the uneven-spacing
						// flag is never read. Example: Auto with hasGaps false, xIsSorted true and
						// hasUnevenlySpacedPoints true gives MinMax, not MinMaxWithUnevenSpacing.
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							// Reached only for gap-free, unsorted x. Example: Auto with hasGaps
							// false, xIsSorted false and hasUnevenlySpacedPoints true selects
							// MinMaxWithUnevenSpacing, so the call below also receives scaleMin
							// and scaleMax.
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								// Gap-free, unsorted, evenly spaced data under Auto gets no
								// reduction, even though needsResampling returned true: the None
								// case repeats the plain f0 call.
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						// Explicit modes are used as given, and the three data flags play no part.
						resamplingModeChecked = mode;
					}

					// Each concrete mode maps to one factory method for this pair of source types.
					// The reducing calls take pointsOnScreen and xIsSorted, and the plain call
					// takes neither pointsOnScreen nor the scale bounds.
					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.g0(dst, ysrc16.a, xsrc.a, min, max, pointsOnScreen, xIsSorted);
							break;
						// The only mode that also forwards scaleMin and scaleMax, after min and
						// max.
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.h0(dst, ysrc16.a, xsrc.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.i0(dst, ysrc16.a, xsrc.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.j0(dst, ysrc16.a, xsrc.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.k0(dst, ysrc16.a, xsrc.a, min, max, pointsOnScreen, xIsSorted);
							break;
						// Reached either from Auto on evenly spaced, unsorted, gap-free data or
						// when the caller passed None and needsResampling still returned true.
						// Both get the unreduced call.
						case None:
							NativePointResamplerFactory.f0(dst, ysrc16.a, xsrc.a, min, max, xIsSorted);
							break;
						// Any mode without a case above throws. Auto cannot arrive here because it
						// was replaced earlier, and the message quotes the caller's original mode
						// rather than the resolved one.
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				// Without this break, control would fall into case 1, recast the same ySrc as s_2
				// and make a second factory call into dst.
				break;
			// x read as t_2, y read as s_2, using the l0 to q0 group of factory methods. As in
			// case 0, y is passed first, and l0 serves both the unreduced path and None.
			case 1:
				xsrc = (t_2) xSrc;
				s_2 ysrc17 = (s_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.l0(dst, ysrc17.a, xsrc.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.m0(dst, ysrc17.a, xsrc.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.n0(dst, ysrc17.a, xsrc.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.o0(dst, ysrc17.a, xsrc.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.p0(dst, ysrc17.a, xsrc.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.q0(dst, ysrc17.a, xsrc.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.l0(dst, ysrc17.a, xsrc.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// Both sources read as t_2. From this case through case 4 the array from xSrc is
			// passed before the one from ySrc, the reverse of cases 0 and 1. A call copied between
			// these groups needs those two arguments swapped.
			case 2:
				xsrc = (t_2) xSrc;
				t_2 ysrc18 = (t_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				// The plain x0 call covers the no-resampling path here and is repeated under None.
				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.x0(dst, xsrc.a, ysrc18.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.y0(dst, xsrc.a, ysrc18.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.z0(dst, xsrc.a, ysrc18.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.A0(dst, xsrc.a, ysrc18.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.B0(dst, xsrc.a, ysrc18.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.C0(dst, xsrc.a, ysrc18.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.x0(dst, xsrc.a, ysrc18.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// x read as t_2, y read as u_2, using the r0 to w0 group, with x passed first.
			case 3:
				xsrc = (t_2) xSrc;
				u_2 ysrc19 = (u_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.r0(dst, xsrc.a, ysrc19.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.s0(dst, xsrc.a, ysrc19.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.t0(dst, xsrc.a, ysrc19.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.u0(dst, xsrc.a, ysrc19.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.v0(dst, xsrc.a, ysrc19.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.w0(dst, xsrc.a, ysrc19.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.r0(dst, xsrc.a, ysrc19.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// x read as t_2, y read as v_2, using the D0 to I0 group, with x passed first. This is
			// the last case that uses the shared xsrc local.
			case 4:
				xsrc = (t_2) xSrc;
				v_2 ysrc20 = (v_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.D0(dst, xsrc.a, ysrc20.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.E0(dst, xsrc.a, ysrc20.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.F0(dst, xsrc.a, ysrc20.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.G0(dst, xsrc.a, ysrc20.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.H0(dst, xsrc.a, ysrc20.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.I0(dst, xsrc.a, ysrc20.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.D0(dst, xsrc.a, ysrc20.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// For cases 5 to 11, x is read as u_2. The shared xsrc is typed t_2, so each of these
			// branches declares its own x local. Here y is p_2, y is passed first, and Z through
			// e0 are used.
			case 5:
				u_2 xsrc1 = (u_2) xSrc;
				p_2 ysrc21 = (p_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.Z(dst, ysrc21.a, xsrc1.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.a0(dst, ysrc21.a, xsrc1.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.b0(dst, ysrc21.a, xsrc1.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.c0(dst, ysrc21.a, xsrc1.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.d0(dst, ysrc21.a, xsrc1.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.e0(dst, ysrc21.a, xsrc1.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.Z(dst, ysrc21.a, xsrc1.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// x read as u_2, y read as q_2, with x passed first, using H through M.
			case 6:
				u_2 xsrc2 = (u_2) xSrc;
				q_2 ysrc22 = (q_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.H(dst, xsrc2.a, ysrc22.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.I(dst, xsrc2.a, ysrc22.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.J(dst, xsrc2.a, ysrc22.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.K(dst, xsrc2.a, ysrc22.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.L(dst, xsrc2.a, ysrc22.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.M(dst, xsrc2.a, ysrc22.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.H(dst, xsrc2.a, ysrc22.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// x read as u_2, y read as r_2, with y passed first, using v through A.
			case 7:
				u_2 xsrc3 = (u_2) xSrc;
				r_2 ysrc = (r_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.v(dst, ysrc.a, xsrc3.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.w(dst, ysrc.a, xsrc3.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.x(dst, ysrc.a, xsrc3.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.y(dst, ysrc.a, xsrc3.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.z(dst, ysrc.a, xsrc3.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.A(dst, ysrc.a, xsrc3.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.v(dst, ysrc.a, xsrc3.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// x read as u_2, y read as s_2, with y passed first, using B through G.
			case 8:
				u_2 xsrc4 = (u_2) xSrc;
				s_2 ysrc11 = (s_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.B(dst, ysrc11.a, xsrc4.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.C(dst, ysrc11.a, xsrc4.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.D(dst, ysrc11.a, xsrc4.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.E(dst, ysrc11.a, xsrc4.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.F(dst, ysrc11.a, xsrc4.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.G(dst, ysrc11.a, xsrc4.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.B(dst, ysrc11.a, xsrc4.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// x read as u_2, y read as t_2, with y passed first, using N through S.
			case 9:
				u_2 xsrc5 = (u_2) xSrc;
				t_2 ysrc23 = (t_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.N(dst, ysrc23.a, xsrc5.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.O(dst, ysrc23.a, xsrc5.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.P(dst, ysrc23.a, xsrc5.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.Q(dst, ysrc23.a, xsrc5.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.R(dst, ysrc23.a, xsrc5.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.S(dst, ysrc23.a, xsrc5.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.N(dst, ysrc23.a, xsrc5.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// Both sources read as u_2, with x passed first. This case calls the same method names
			// as case 6, H through M, although case 6 casts ySrc to q_2. Which overload Java binds
			// in each case depends on the declared type of each .a field, so changing either cast
			// can bind a different method.
			case 10:
				u_2 xsrc6 = (u_2) xSrc;
				u_2 ysrc12 = (u_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.H(dst, xsrc6.a, ysrc12.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.I(dst, xsrc6.a, ysrc12.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.J(dst, xsrc6.a, ysrc12.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.K(dst, xsrc6.a, ysrc12.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.L(dst, xsrc6.a, ysrc12.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.M(dst, xsrc6.a, ysrc12.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.H(dst, xsrc6.a, ysrc12.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// x read as u_2, y read as v_2, with x passed first, using T through Y.
			case 11:
				u_2 xsrc7 = (u_2) xSrc;
				v_2 ysrc13 = (v_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.T(dst, xsrc7.a, ysrc13.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.U(dst, xsrc7.a, ysrc13.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.V(dst, xsrc7.a, ysrc13.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.W(dst, xsrc7.a, ysrc13.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.X(dst, xsrc7.a, ysrc13.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.Y(dst, xsrc7.a, ysrc13.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.T(dst, xsrc7.a, ysrc13.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// From here through case 17, and in the default branch, x is read as v_2. This case
			// pairs it with p_2, passes y first, and uses t1 through y1.
			case 12:
				v_2 xsrc8 = (v_2) xSrc;
				p_2 ysrc24 = (p_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.t1(dst, ysrc24.a, xsrc8.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.u1(dst, ysrc24.a, xsrc8.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.v1(dst, ysrc24.a, xsrc8.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.w1(dst, ysrc24.a, xsrc8.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.x1(dst, ysrc24.a, xsrc8.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.y1(dst, ysrc24.a, xsrc8.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.t1(dst, ysrc24.a, xsrc8.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// x read as v_2, y read as q_2, with y passed first, using b1 through g1. Case 17
			// calls the same names with a u_2 y source.
			case 13:
				v_2 xsrc9 = (v_2) xSrc;
				q_2 ysrc25 = (q_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.b1(dst, ysrc25.a, xsrc9.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.c1(dst, ysrc25.a, xsrc9.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.d1(dst, ysrc25.a, xsrc9.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.e1(dst, ysrc25.a, xsrc9.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.f1(dst, ysrc25.a, xsrc9.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.g1(dst, ysrc25.a, xsrc9.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.b1(dst, ysrc25.a, xsrc9.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// x read as v_2, y read as r_2, with y passed first, using P0 through U0.
			case 14:
				v_2 xsrc10 = (v_2) xSrc;
				r_2 ysrc1 = (r_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.P0(dst, ysrc1.a, xsrc10.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.Q0(dst, ysrc1.a, xsrc10.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.R0(dst, ysrc1.a, xsrc10.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.S0(dst, ysrc1.a, xsrc10.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.T0(dst, ysrc1.a, xsrc10.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.U0(dst, ysrc1.a, xsrc10.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.P0(dst, ysrc1.a, xsrc10.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// x read as v_2, y read as s_2, with y passed first, using V0 through a1. The local is
			// named xsrc2_ because xsrc2 is already declared in case 6 within the same switch
			// scope.
			case 15:
				v_2 xsrc2_ = (v_2) xSrc;
				s_2 ysrc2 = (s_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.V0(dst, ysrc2.a, xsrc2_.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.W0(dst, ysrc2.a, xsrc2_.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.X0(dst, ysrc2.a, xsrc2_.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.Y0(dst, ysrc2.a, xsrc2_.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.Z0(dst, ysrc2.a, xsrc2_.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.a1(dst, ysrc2.a, xsrc2_.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.V0(dst, ysrc2.a, xsrc2_.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// x read as v_2, y read as t_2, with y passed first, using h1 through m1.
			case 16:
				v_2 xsrc3_ = (v_2) xSrc;
				t_2 ysrc10 = (t_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.h1(dst, ysrc10.a, xsrc3_.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.i1(dst, ysrc10.a, xsrc3_.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.j1(dst, ysrc10.a, xsrc3_.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.k1(dst, ysrc10.a, xsrc3_.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.l1(dst, ysrc10.a, xsrc3_.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.m1(dst, ysrc10.a, xsrc3_.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.h1(dst, ysrc10.a, xsrc3_.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// x read as v_2, y read as u_2, with y passed first. It uses the same b1 through g1
			// names as case 13, so overload resolution on the .a field types decides which methods
			// run.
			case 17:
				v_2 xsrc1_ = (v_2) xSrc;
				u_2 ysrc7 = (u_2) ySrc;
				min = (Integer) xRange.getMin();
				max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.b1(dst, ysrc7.a, xsrc1_.a, min, max, xIsSorted);
				} else {
					ResamplingMode resamplingModeChecked;

					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.c1(dst, ysrc7.a, xsrc1_.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.d1(dst, ysrc7.a, xsrc1_.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.e1(dst, ysrc7.a, xsrc1_.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.f1(dst, ysrc7.a, xsrc1_.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.g1(dst, ysrc7.a, xsrc1_.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.b1(dst, ysrc7.a, xsrc1_.a, min, max, xIsSorted);
							break;
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
			// Handles every type code other than 0 to 17 and reads both sources as v_2, with x
			// passed first, using n1 through s1. A mismatched code therefore shows up as a
			// ClassCastException here rather than as an unknown-type error.
			default:
  			    v_2 xsrc11 = (v_2) xSrc;
			    v_2 ysrc5 = (v_2) ySrc;
			    min = (Integer) xRange.getMin();
			    max = (Integer) xRange.getMax();

				if (!BaseResampler.needsResampling(mode, xRange, pointsOnScreen)) {
					NativePointResamplerFactory.n1(dst, xsrc11.a, ysrc5.a, min, max, xIsSorted);
				} else{
					ResamplingMode resamplingModeChecked;
					// The same Auto resolution as in every other branch: gaps or sorted x give
					// MinMax, uneven spacing gives MinMaxWithUnevenSpacing, and otherwise None.
					if (mode == ResamplingMode.Auto) {
						if (hasGaps || xIsSorted) {
							resamplingModeChecked = ResamplingMode.MinMax;
						} else {
							if (hasUnevenlySpacedPoints) {
								resamplingModeChecked = ResamplingMode.MinMaxWithUnevenSpacing;
							} else {
								resamplingModeChecked = ResamplingMode.None;
							}
						}
					} else {
						resamplingModeChecked = mode;
					}

					switch (resamplingModeChecked) {
						case MinMax:
							NativePointResamplerFactory.o1(dst, xsrc11.a, ysrc5.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case MinMaxWithUnevenSpacing:
							NativePointResamplerFactory.p1(dst, xsrc11.a, ysrc5.a, min, max, scaleMin, scaleMax, pointsOnScreen, xIsSorted);
							break;
						case Max:
							NativePointResamplerFactory.q1(dst, xsrc11.a, ysrc5.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Min:
							NativePointResamplerFactory.r1(dst, xsrc11.a, ysrc5.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case Mid:
							NativePointResamplerFactory.s1(dst, xsrc11.a, ysrc5.a, min, max, pointsOnScreen, xIsSorted);
							break;
						case None:
							NativePointResamplerFactory.n1(dst, xsrc11.a, ysrc5.a, min, max, xIsSorted);
							break;
						// As in the other branches, any mode outside the six handled ones throws,
						// and the message names the caller's original mode.
						default:
							throw new Exception("Resampling Mode " + mode + " has not been handled");
					}
				}

				break;
		}
	}

}
