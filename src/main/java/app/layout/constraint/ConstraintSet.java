/*
 * Holds one view's constraint attributes in four groups (layout, transform, property set and
 * motion), plus a custom-attribute map and an id. The constructor fills every group with fixed
 * defaults. applyToLayoutParams writes the layout group onto a d_2 params object, and clone copies
 * the groups into a new instance. Many int defaults are -1 and seven are Integer.MIN_VALUE.
 * applyToLayoutParams copies these as they are, so unset values reach the params unchanged.
 */
package app.layout.constraint;

import androidx.constraintlayout.widget.d_2;
import androidx.constraintlayout.widget.g_2;
import androidx.constraintlayout.widget.h;
import androidx.constraintlayout.widget.i_2;
import androidx.constraintlayout.widget.j_2;

import java.util.Arrays;
import java.util.HashMap;

public final class ConstraintSet {
    public final g_2 layout;
    public final i_2 propertySet;
    public final h transform;
    public final j_2 motion;
    /**
     * Starts as an empty HashMap of its own in every instance.
     */
    public HashMap customAttributes;
    /**
     * Left at 0 by the constructor; clone carries it over.
     */
    public int constraintSetId;

    public ConstraintSet() {
        i_2 i_22 = new i_2();
        // Property-set defaults: a and b are 0, c is 1.0 and d is NaN.
        i_22.a = 0;
        i_22.b = 0;
        i_22.c = 1.0F;
        i_22.d = Float.NaN;
        this.propertySet = i_22;
        h h_2 = new h();
        // Transform defaults: a, c, g and i are -1, b is 0, d, e and f are NaN, and h is null.
        h_2.a = -1;
        h_2.b = 0;
        h_2.c = -1;
        h_2.d = Float.NaN;
        h_2.e = Float.NaN;
        h_2.f = Float.NaN;
        h_2.g = -1;
        h_2.h = null;
        h_2.i = -1;
        this.transform = h_2;
        g_2 g_22 = new g_2();
        // Layout defaults: most int fields are -1, F through L are 0, M through S are
        // Integer.MIN_VALUE, and w and x are 0.5. The fields b and c are never set, so they keep
        // 0; i0, j0 and k0 stay null.
        g_22.a = false;
        g_22.d = -1;
        g_22.e = -1;
        g_22.f = -1.0F;
        g_22.g = true;
        g_22.h = -1;
        g_22.i = -1;
        g_22.j = -1;
        g_22.k = -1;
        g_22.l = -1;
        g_22.m = -1;
        g_22.n = -1;
        g_22.o = -1;
        g_22.p = -1;
        g_22.q = -1;
        g_22.r = -1;
        g_22.s = -1;
        g_22.t = -1;
        g_22.u = -1;
        g_22.v = -1;
        g_22.w = 0.5F;
        g_22.x = 0.5F;
        g_22.y = null;
        g_22.z = -1;
        g_22.A = 0;
        g_22.B = 0.0F;
        g_22.C = -1;
        g_22.D = -1;
        g_22.E = -1;
        g_22.F = 0;
        g_22.G = 0;
        g_22.H = 0;
        g_22.I = 0;
        g_22.J = 0;
        g_22.K = 0;
        g_22.L = 0;
        g_22.M = Integer.MIN_VALUE;
        g_22.N = Integer.MIN_VALUE;
        g_22.O = Integer.MIN_VALUE;
        g_22.P = Integer.MIN_VALUE;
        g_22.Q = Integer.MIN_VALUE;
        g_22.R = Integer.MIN_VALUE;
        g_22.S = Integer.MIN_VALUE;
        g_22.T = -1.0F;
        g_22.U = -1.0F;
        g_22.V = 0;
        g_22.W = 0;
        g_22.X = 0;
        g_22.Y = 0;
        g_22.Z = 0;
        g_22.a0 = 0;
        g_22.b0 = 0;
        g_22.c0 = 0;
        g_22.d0 = 1.0F;
        g_22.e0 = 1.0F;
        g_22.f0 = -1;
        g_22.g0 = 0;
        g_22.h0 = -1;
        g_22.l0 = false;
        g_22.m0 = false;
        g_22.n0 = true;
        g_22.o0 = 0;
        this.layout = g_22;
        j_2 j_22 = new j_2();
        // Motion defaults: d and e are 1.0, f and g are NaN, h is -1, l is false, and the rest are
        // 0.
        j_22.a = 0.0F;
        j_22.b = 0.0F;
        j_22.c = 0.0F;
        j_22.d = 1.0F;
        j_22.e = 1.0F;
        j_22.f = Float.NaN;
        j_22.g = Float.NaN;
        j_22.h = -1;
        j_22.i = 0.0F;
        j_22.j = 0.0F;
        j_22.k = 0.0F;
        j_22.l = false;
        j_22.m = 0.0F;
        this.motion = j_22;
        this.customAttributes = new HashMap();
    }

    public final void applyToLayoutParams(d_2 d_22) {
        g_2 g_22 = this.layout;
        d_22.e = g_22.h;
        d_22.f = g_22.i;
        d_22.g = g_22.j;
        d_22.h = g_22.k;
        d_22.i = g_22.l;
        d_22.j = g_22.m;
        d_22.k = g_22.n;
        d_22.l = g_22.o;
        d_22.m = g_22.p;
        d_22.n = g_22.q;
        d_22.o = g_22.r;
        d_22.s = g_22.s;
        d_22.t = g_22.t;
        d_22.u = g_22.u;
        d_22.v = g_22.v;
        d_22.leftMargin = g_22.F;
        d_22.rightMargin = g_22.G;
        d_22.topMargin = g_22.H;
        d_22.bottomMargin = g_22.I;
        d_22.A = g_22.R;
        d_22.B = g_22.Q;
        d_22.x = g_22.N;
        d_22.z = g_22.P;
        d_22.E = g_22.w;
        d_22.F = g_22.x;
        d_22.p = g_22.z;
        d_22.q = g_22.A;
        d_22.r = g_22.B;
        d_22.G = g_22.y;
        d_22.T = g_22.C;
        d_22.U = g_22.D;
        d_22.I = g_22.T;
        d_22.H = g_22.U;
        d_22.K = g_22.W;
        d_22.J = g_22.V;
        d_22.W = g_22.l0;
        d_22.X = g_22.m0;
        d_22.L = g_22.X;
        d_22.M = g_22.Y;
        d_22.P = g_22.Z;
        d_22.Q = g_22.a0;
        d_22.N = g_22.b0;
        d_22.O = g_22.c0;
        d_22.R = g_22.d0;
        d_22.S = g_22.e0;
        d_22.V = g_22.E;
        d_22.c = g_22.f;
        d_22.a = g_22.d;
        d_22.b = g_22.e;
        // Width comes from b and height from c. Neither is set by the constructor, so a fresh set
        // writes 0 for both.
        d_22.width = g_22.b;
        d_22.height = g_22.c;
        String string = g_22.k0;
        // A null k0 leaves the params' Y as it was instead of clearing it.
        if (string != null) {
            d_22.Y = string;
        }
        d_22.Z = g_22.o0;
        // Start margin comes from K and end margin from J, and both are set through the setters
        // after the raw margin fields.
        d_22.setMarginStart(g_22.K);
        d_22.setMarginEnd(g_22.J);
        d_22.a();
    }

    // Copies the attribute groups into a fresh instance; custom attributes are not copied.
    @Override
    public final Object clone() {
        ConstraintSet that = new ConstraintSet();
        g_2 g_22 = that.layout;
        g_22.getClass();
        g_2 g_23 = this.layout;
        g_22.a = g_23.a;
        g_22.b = g_23.b;
        g_22.c = g_23.c;
        g_22.d = g_23.d;
        g_22.e = g_23.e;
        g_22.f = g_23.f;
        g_22.g = g_23.g;
        g_22.h = g_23.h;
        g_22.i = g_23.i;
        g_22.j = g_23.j;
        g_22.k = g_23.k;
        g_22.l = g_23.l;
        g_22.m = g_23.m;
        g_22.n = g_23.n;
        g_22.o = g_23.o;
        g_22.p = g_23.p;
        g_22.q = g_23.q;
        g_22.r = g_23.r;
        g_22.s = g_23.s;
        g_22.t = g_23.t;
        g_22.u = g_23.u;
        g_22.v = g_23.v;
        g_22.w = g_23.w;
        g_22.x = g_23.x;
        g_22.y = g_23.y;
        g_22.z = g_23.z;
        g_22.A = g_23.A;
        g_22.B = g_23.B;
        g_22.C = g_23.C;
        g_22.D = g_23.D;
        g_22.E = g_23.E;
        g_22.F = g_23.F;
        g_22.G = g_23.G;
        g_22.H = g_23.H;
        g_22.I = g_23.I;
        g_22.J = g_23.J;
        g_22.K = g_23.K;
        g_22.L = g_23.L;
        g_22.M = g_23.M;
        g_22.N = g_23.N;
        g_22.O = g_23.O;
        g_22.P = g_23.P;
        g_22.Q = g_23.Q;
        g_22.R = g_23.R;
        g_22.S = g_23.S;
        g_22.T = g_23.T;
        g_22.U = g_23.U;
        g_22.V = g_23.V;
        g_22.W = g_23.W;
        g_22.X = g_23.X;
        g_22.Y = g_23.Y;
        g_22.Z = g_23.Z;
        g_22.a0 = g_23.a0;
        g_22.b0 = g_23.b0;
        g_22.c0 = g_23.c0;
        g_22.d0 = g_23.d0;
        g_22.e0 = g_23.e0;
        g_22.f0 = g_23.f0;
        g_22.g0 = g_23.g0;
        g_22.h0 = g_23.h0;
        // k0, y and j0 are assigned directly, so the clone shares those objects with the source.
        g_22.k0 = g_23.k0;
        int[] iArr = g_23.i0;
        // The int array is copied into a new array only when it is non-null and j0 is null; in
        // every other case the clone's i0 is null. For example, i0 {4, 7} with j0 null gives a new
        // {4, 7}, but if j0 is set the clone gets null.
        if (iArr != null && g_23.j0 == null) {
            g_22.i0 = Arrays.copyOf(iArr, iArr.length);
        } else {
            g_22.i0 = null;
        }
        g_22.j0 = g_23.j0;
        g_22.l0 = g_23.l0;
        g_22.m0 = g_23.m0;
        g_22.n0 = g_23.n0;
        g_22.o0 = g_23.o0;
        h h_2 = that.transform;
        h_2.getClass();
        h h_22 = this.transform;
        h_22.getClass();
        // Only a, c, e and d of the transform are copied. The fields b, f, g, h and i keep the
        // constructor defaults in the clone.
        h_2.a = h_22.a;
        h_2.c = h_22.c;
        h_2.e = h_22.e;
        h_2.d = h_22.d;
        i_2 i_22 = that.propertySet;
        i_2 i_23 = this.propertySet;
        // All four property-set fields are copied. In the motion group that follows, a through m
        // are copied as well.
        i_22.a = i_23.a;
        i_22.c = i_23.c;
        i_22.d = i_23.d;
        i_22.b = i_23.b;
        j_2 j_22 = that.motion;
        j_22.getClass();
        j_2 j_23 = this.motion;
        j_23.getClass();
        j_22.a = j_23.a;
        j_22.b = j_23.b;
        j_22.c = j_23.c;
        j_22.d = j_23.d;
        j_22.e = j_23.e;
        j_22.f = j_23.f;
        j_22.g = j_23.g;
        j_22.h = j_23.h;
        j_22.i = j_23.i;
        j_22.j = j_23.j;
        j_22.k = j_23.k;
        j_22.l = j_23.l;
        j_22.m = j_23.m;
        // The id is copied last, and the new instance is returned.
        that.constraintSetId = constraintSetId;
        return that;
    }
}
