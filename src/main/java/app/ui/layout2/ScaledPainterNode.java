/*
 * Sizes and draws a StatefulPainter. computeScaledSize fits the painter's intrinsic size into a
 * given size using contentScale. computeScaledConstraints turns incoming constraints into new ones
 * built from that fitted size. All four intrinsic-size overrides and the measure method a go
 * through computeScaledConstraints. draw refits the painter to the canvas size, shifts it by
 * alignment and paints it with alpha. painter, alignment, contentScale and alpha are public,
 * mutable fields that each call reads afresh.
 */
package app.ui.layout2;

import A.y0_2;

import B.e_2;

import H0.g_2;
import H0.s_2;

import ac.n_2;

import app.ui.image.PainterState;
import app.ui.image.StatefulPainter;
import app.ui.image.UpdateEvent;

import e1.M_2;
import e1.P;
import e1.Z_2;
import e1.i0_2;
import e1.j_2;
import e1.o_2;

import app.ui.layout.J_2;
import app.ui.layout.O_2;
import app.ui.layout.p_2;
import app.ui.layout.x_2;

import pd.q0;

public final class ScaledPainterNode extends s_2 implements p_2, x_2 {
    public StatefulPainter painter;
    public g_2 alignment;
    public j_2 contentScale;
    public float alpha;

    /**
     * The result is 0L for an empty source and srcSize when the painter has no intrinsic size.
     * Otherwise it is the fitted size built from the painter dimensions, with each non-finite
     * painter dimension replaced by the matching source dimension.
     */
    public final long computeScaledSize(long srcSize) {
        // Early return if source size is empty
        if (N0.g_2.e(srcSize)) {
            return 0L;
        }

        long intrinsicSize = this.painter.e(); // Get painter's natural size

        // Painter without intrinsic size (unspecified) keeps the source size
        if (intrinsicSize == 9205357640488583168L) {
            return srcSize;
        }

        // Get width and height from painter size, handling Inf/NaN
        float width = N0.g_2.d(intrinsicSize);
        // Each axis falls back on its own. For example, a painter of infinite width by 50 inside a
        // 200 by 100 source gives a destination of 200 by 50.
        if (Float.isInfinite(width) || Float.isNaN(width)) {
            width = N0.g_2.d(srcSize);
        }

        float height = N0.g_2.b(intrinsicSize);

        if (Float.isInfinite(height) || Float.isNaN(height)) {
            height = N0.g_2.b(srcSize);
        }

        long scaledDstSize = e_2.h(width, height);
        long scaleFactor = this.contentScale.a(scaledDstSize, srcSize);

        // Only apply the scale factor if both of its components are finite
        float scaleX = Float.intBitsToFloat((int) (scaleFactor >> 32));
        // scaleFactor packs two floats as raw bits, scaleX in the high 32 bits and scaleY in the
        // low 32. If either one is infinite or NaN, scaling is skipped and the unscaled srcSize is
        // returned.
        if (!Float.isInfinite(scaleX) && !Float.isNaN(scaleX)) {
            float scaleY = Float.intBitsToFloat((int) (scaleFactor & 0xFFFFFFFFL));
            if (!Float.isInfinite(scaleY) && !Float.isNaN(scaleY)) {
                // Only here is srcSize overwritten, so the returned value is the scaled
                // destination size.
                srcSize = i0_2.g(scaledDstSize, scaleFactor);
            }
        }
        return srcSize;
    }

    /**
     * Returns the incoming constraints unchanged when both fixed flags hold. Otherwise it derives
     * a painter size, fits it with computeScaledSize, rounds both sides with Wb.a_2.w and writes
     * them back through D1.b_2.g and D1.b_2.f.
     */
    public final long computeScaledConstraints(long constraints) {
        boolean hasFixedWidth = D1.a_2.f(constraints);
        boolean hasFixedHeight = D1.a_2.e(constraints);

        if (hasFixedWidth && hasFixedHeight) {
            return constraints;
        }

        StatefulPainter currentPainter = this.painter;
        boolean isBounded = D1.a_2.d(constraints) && D1.a_2.c(constraints);

        long intrinsicSize = currentPainter.e();

        // Painter without intrinsic size (unspecified)
        if (intrinsicSize == 9205357640488583168L) {
            // With no intrinsic size, the constraints are rewritten only if they are bounded and
            // the painter state already has a non-null result. Otherwise they pass through
            // untouched.
            if (isBounded && ((PainterState) ((q0) currentPainter.state.a).getValue()).getResult() != null) {
                return D1.a_2.a(constraints, D1.a_2.h(constraints), 0, D1.a_2.g(constraints), 0, 10);
            } else {
                return constraints;
            }
        }

        float painterWidth;
        float painterHeight;

        // A bounded constraint with exactly one fixed side takes the painter size from D1.a_2.h
        // and D1.a_2.g of the constraints. Every other case starts from the painter's own
        // dimensions, and a non-finite side uses D1.a_2.j or D1.a_2.i instead.
        if (isBounded && (hasFixedWidth || hasFixedHeight)) {
            painterWidth = D1.a_2.h(constraints);
            painterHeight = D1.a_2.g(constraints);
        } else {
            float widthAspect = N0.g_2.d(intrinsicSize);
            float heightAspect = N0.g_2.b(intrinsicSize);

            if (Float.isInfinite(widthAspect) || Float.isNaN(widthAspect)) {
                painterWidth = D1.a_2.j(constraints);
            } else {
                painterWidth = n_2.M(widthAspect, D1.a_2.j(constraints), D1.a_2.h(constraints));
            }

            if (Float.isInfinite(heightAspect) || Float.isNaN(heightAspect)) {
                painterHeight = D1.a_2.i(constraints);
            } else {
                painterHeight = n_2.M(heightAspect, D1.a_2.i(constraints), D1.a_2.g(constraints));
            }
        }

        // The packed painter size goes through the same contentScale fitting as draw, so measuring
        // and drawing agree on the size.
        long scaledSize = computeScaledSize(e_2.h(painterWidth, painterHeight));
        float scaledWidth = N0.g_2.d(scaledSize);
        float scaledHeight = N0.g_2.b(scaledSize);
        return D1.a_2.a(constraints, D1.b_2.g(Wb.a_2.w(scaledWidth), constraints), 0,
                D1.b_2.f(Wb.a_2.w(scaledHeight), constraints), 0, 10);
    }


    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final int O(O_2 measureScope, o_2 measurable, int height) {
        // With an intrinsic size, the answer is the larger of the child's own value from q and
        // D1.a_2.j of the scaled constraints. Without one, the child's value is returned as is. M
        // is the same, but calls s on the child.
        if (this.painter.e() != 9205357640488583168L) {
            long scaledConstraints = this.computeScaledConstraints(D1.b_2.b(0, height, 7));
            int estimatedWidth = measurable.q(height);
            return Math.max(D1.a_2.j(scaledConstraints), estimatedWidth);
        }

        return measurable.q(height);
    }

    @Override
    public final int s(O_2 measureScope, o_2 measurable, int width) {
        if (this.painter.e() != 9205357640488583168L) {
            // This mirrors O for the other axis: the width goes in and the larger of R and
            // D1.a_2.i is returned. e is the same with b.
            long scaledConstraints = this.computeScaledConstraints(D1.b_2.b(width, 0, 13));
            int estimatedHeight = measurable.R(width);
            return Math.max(D1.a_2.i(scaledConstraints), estimatedHeight);
        }

        return measurable.R(width);
    }

    @Override
    public final int e(O_2 measureScope, o_2 measurable, int width) {
        if (this.painter.e() != 9205357640488583168L) {
            long scaledConstraints = this.computeScaledConstraints(D1.b_2.b(width, 0, 13));
            int estimatedHeight = measurable.b(width);
            return Math.max(D1.a_2.i(scaledConstraints), estimatedHeight);
        }

        return measurable.b(width);
    }

    @Override
    public final int M(O_2 measureScope, o_2 measurable, int height) {
        if (this.painter.e() != 9205357640488583168L) {
            long scaledConstraints = this.computeScaledConstraints(D1.b_2.b(0, height, 7));
            int estimatedWidth = measurable.s(height);
            return Math.max(D1.a_2.j(scaledConstraints), estimatedWidth);
        }

        return measurable.s(height);
    }

    @Override
    public final e1.O_2 a(P receiver, final M_2 measurable, long constraints) {

        // Create a Placeable instance using the scaled constraints
        final Z_2 placeable = measurable.t(this.computeScaledConstraints(constraints));

        // Get the width and height from the placeable
        int width = placeable.a;
        // The reported size is the child's measured size after scaling the constraints, not the
        // painter's size.
        int height = placeable.b;

        // The placeable is handed to UpdateEvent, which is passed on to d0 together with the size.
        UpdateEvent updateEvent = new UpdateEvent(placeable, 1);

        return receiver.d0(
                width,
                height,
                kotlin.collections.x_2.a,
                updateEvent
        );
    }

    @Override
    public final void draw(Q0.c_2 receiver) {
        J_2 drawScope = (J_2) receiver;
        Q0.b_2 drawContext = drawScope.a;

        // Compute size based on painter's intrinsic dimensions and content scale
        final long scaledSize = computeScaledSize(drawContext.getSize_NH_jbRc());

        // The fitted size and the canvas size are both rounded to ints with Wb.a_2.w before
        // alignment, so the offset is whole-numbered.
        long scaledIntSize = qa.d_2.b(Wb.a_2.w(N0.g_2.d(scaledSize)), Wb.a_2.w(N0.g_2.b(scaledSize)));
        long canvasSize = drawContext.getSize_NH_jbRc();

        // Get the offset for alignment
        final long alignedOffset = alignment.a(
                scaledIntSize,
                qa.d_2.b(Wb.a_2.w(N0.g_2.d(canvasSize)), Wb.a_2.w(N0.g_2.b(canvasSize))),
                drawScope.getLayoutDirection()
        );

        // Extract X and Y offsets from the packed long
        float offsetX = (int) (alignedOffset >> 32);
        // Unlike scaleFactor, this offset is unpacked as two plain ints: x from the high 32 bits
        // and y from the low 32, then widened to float.
        float offsetY = (int) (alignedOffset & 0xFFFFFFFFL);

        // Apply translation, draw the content, and then reverse the translation
        ((y0_2) drawContext.b.b).Q(offsetX, offsetY);
        // The reverse translation sits in finally, so an exception from painter.d still removes
        // the offset from the shared transform.
        try {
            // The painter is drawn at the fitted size, not the canvas size, with alpha and a null
            // final argument.
            this.painter.d(receiver, scaledSize, this.alpha, null);
        } finally {
            ((y0_2) drawContext.b.b).Q(-offsetX, -offsetY);
        }

        // drawScope.a() runs only after the translation is undone, so it sees the original origin.
        drawScope.a();
    }



}
