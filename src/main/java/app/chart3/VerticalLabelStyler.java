/*
 * Builds a vertical chain over the inherited references list. Each reference's record from state
 * is cleared of vertical constraints, the first is anchored at the top, and neighbours are linked
 * bottom-to-top in both directions. The last is anchored at the bottom, then weights, bias and
 * chain style are applied. Missing anchors fall back to the parent (id 0) with the per-id pre/post
 * margins. An empty list gets only the clearing pass.
 */
package app.chart3;

import app.layout.ChangeNameAlertChanged;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class VerticalLabelStyler extends LabelStyler {
    @Override
    public final void apply() {
        ArrayList labels = this.references;
        ChangeNameAlertChanged cdxSetTextListener = this.state;
        Iterator it = labels.iterator();
        // Clearing runs over the whole list before any link is set, so old vertical constraints
        // cannot mix with the new chain.
        while (it.hasNext()) {
            cdxSetTextListener.reference(it.next()).clearVertical();
        }
        app.constraint.BlacklistContinuation prevCdx = null;
        app.constraint.BlacklistContinuation firstCdx = null;
        for (Object label : labels) {
            app.constraint.BlacklistContinuation currentCdx = cdxSetTextListener.reference(label);
            // Anchor the first element to the chain's top, falling back to the parent (0).
            if (firstCdx == null) {
                // The top anchor comes from topToTop, else from topToBottom, both using
                // marginTop/marginTopGone. Unlike the horizontal chain there are no left/right
                // fallbacks.
                Object topTop = topToTop;
                if (topTop != null) {
                    currentCdx.topToTop(topTop);
                    currentCdx.margin(marginTop).marginGone(marginTopGone);
                } else {
                    Object topBottom = topToBottom;
                    if (topBottom != null) {
                        currentCdx.constraintType = 10;
                        currentCdx.topToBottom = topBottom;
                        currentCdx.margin(marginTop).marginGone(marginTopGone);
                    } else {
                        String firstId = currentCdx.key.toString();
                        currentCdx.topToTop(0);
                        currentCdx.marginAmount(this.preMargin(firstId)).marginGoneAmount(this.preGoneMargin(firstId));
                    }
                }
                firstCdx = currentCdx;
            }
            // Link the previous element and the current one to each other.
            if (prevCdx != null) {
                // For labels a, b: a's bottom links to b's top using a's post margins, and b's top
                // links to a's bottom using b's pre margins.
                String prevId = prevCdx.key.toString();
                String currentId = currentCdx.key.toString();
                Object value = currentCdx.key;
                prevCdx.constraintType = 12;
                prevCdx.bottomToTop = value;
                prevCdx.marginAmount(this.postMargin(prevId)).marginGoneAmount(this.postGoneMargin(prevId));
                Object prevKey = prevCdx.key;
                currentCdx.constraintType = 10;
                currentCdx.topToBottom = prevKey;
                currentCdx.marginAmount(this.preMargin(currentId)).marginGoneAmount(this.preGoneMargin(currentId));
            }
            String labelId = label.toString();
            HashMap map = this.weights;
            // -1 marks an element without a weight of its own.
            float chainOffset = map.containsKey(labelId) ? (Float) map.get(labelId) : -1.0f;
            if (chainOffset != -1.0f) {
                currentCdx.verticalWeight = chainOffset;
            }
            prevCdx = currentCdx;
        }
        // Anchor the last element to the chain's bottom, falling back to the parent (0).
        if (prevCdx != null) {
            Object bottomTop = bottomToTop;
            // The bottom anchor is tried as bottomToTop, then bottomToBottom, then the parent with
            // the per-id postMargin and postGoneMargin.
            if (bottomTop != null) {
                prevCdx.constraintType = 12;
                prevCdx.bottomToTop = bottomTop;
                prevCdx.margin(this.marginBottom).marginGone(marginBottomGone);
            } else {
                Object bottomBottom = bottomToBottom;
                if (bottomBottom != null) {
                    prevCdx.bottomToBottom(bottomBottom);
                    prevCdx.margin(this.marginBottom).marginGone(marginBottomGone);
                } else {
                    String lastId = prevCdx.key.toString();
                    prevCdx.bottomToBottom(0);
                    prevCdx.marginAmount(this.postMargin(lastId)).marginGoneAmount(this.postGoneMargin(lastId));
                }
            }
        }
        if (firstCdx == null) {
            return;
        }
        float alpha = this.bias;
        // Only a bias other than exactly 0.5 is written onto the first element.
        if (alpha != 0.5f) {
            firstCdx.verticalBias = alpha;
        }
        // Ordinals 0, 1 and 2 map to verticalChainStyle 0, 1 and 2; any other ordinal leaves it
        // unchanged.
        int ordinal = style.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    firstCdx.verticalChainStyle = 2;
                }
            } else {
                firstCdx.verticalChainStyle = 1;
            }
        } else {
            firstCdx.verticalChainStyle = 0;
        }
    }

    public VerticalLabelStyler(ChangeNameAlertChanged cdxSetTextListener, int labelRow) {
        super(cdxSetTextListener, labelRow);
    }

}
