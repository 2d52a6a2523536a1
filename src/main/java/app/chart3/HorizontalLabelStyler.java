/*
 * Builds a horizontal chain over the inherited references list. Each reference's constraint record
 * from state is cleared, the first is anchored at the start, and neighbours are linked
 * end-to-start in both directions. The last is anchored at the end, and optional weights, bias and
 * chain style are copied on. Anchors come from inherited fields tried in a fixed order, with the
 * parent (id 0) and per-id pre/post margins as the fallback. For an empty list only the clearing
 * pass runs.
 */
package app.chart3;

import app.layout.ChangeNameAlertChanged;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class HorizontalLabelStyler extends LabelStyler {
    @Override
    public final void apply() {
        ArrayList labels = this.references;
        ChangeNameAlertChanged cdxSetTextListener = this.state;
        Iterator it = labels.iterator();
        // Every horizontal constraint is cleared in a separate first pass before any link is
        // written, so nothing from an earlier apply carries over.
        while (it.hasNext()) {
            cdxSetTextListener.reference(it.next()).clearHorizontal();
        }
        app.constraint.BlacklistContinuation prevCdx = null;
        app.constraint.BlacklistContinuation firstCdx = null;
        for (Object label : labels) {
            app.constraint.BlacklistContinuation currentCdx = cdxSetTextListener.reference(label);
            // Anchor the first element to the chain's start, falling back to the parent (0).
            if (firstCdx == null) {
                // Start anchors are tried in this order: startToStart, startToEnd, leftToLeft,
                // leftToRight, then the parent. The start fields use marginStart/marginStartGone
                // and the left fields use marginLeft/marginLeftGone. The left anchors are mapped
                // onto start links, so leftToLeft becomes a startToStart link. The parent case
                // uses the per-id preMargin and preGoneMargin instead.
                Object startStart = startToStart;
                if (startStart != null) {
                    currentCdx.startToStart(startStart);
                    currentCdx.margin(marginStart).marginGone(marginStartGone);
                } else {
                    Object startEnd = startToEnd;
                    if (startEnd != null) {
                        currentCdx.constraintType = 6;
                        currentCdx.startToEnd = startEnd;
                        currentCdx.margin(marginStart).marginGone(marginStartGone);
                    } else {
                        Object leftLeft = leftToLeft;
                        if (leftLeft != null) {
                            currentCdx.startToStart(leftLeft);
                            currentCdx.margin(marginLeft).marginGone(marginLeftGone);
                        } else {
                            Object leftRight = leftToRight;
                            if (leftRight != null) {
                                currentCdx.constraintType = 6;
                                currentCdx.startToEnd = leftRight;
                                currentCdx.margin(marginLeft).marginGone(marginLeftGone);
                            } else {
                                String firstId = currentCdx.key.toString();
                                currentCdx.startToStart(0);
                                currentCdx.marginAmount(this.preMargin(firstId)).marginGoneAmount(this.preGoneMargin(firstId));
                            }
                        }
                    }
                }
                firstCdx = currentCdx;
            }
            // Link the previous element and the current one to each other.
            if (prevCdx != null) {
                // Example with labels a, b, c and no anchors: a starts at parent 0; a's end links
                // to b's start and b's start to a's end; b's end links to c's start and c's start
                // to b's end; c ends at parent 0. The left element takes its post margins and the
                // right element its pre margins.
                String prevId = prevCdx.key.toString();
                String currentId = currentCdx.key.toString();
                Object value = currentCdx.key;
                prevCdx.constraintType = 7;
                prevCdx.endToStart = value;
                prevCdx.marginAmount(this.postMargin(prevId)).marginGoneAmount(this.postGoneMargin(prevId));
                Object prevKey = prevCdx.key;
                currentCdx.constraintType = 6;
                currentCdx.startToEnd = prevKey;
                currentCdx.marginAmount(this.preMargin(currentId)).marginGoneAmount(this.preGoneMargin(currentId));
            }
            String labelId = label.toString();
            HashMap map = this.weights;
            // -1 marks an element without a weight of its own.
            float chainOffset = map.containsKey(labelId) ? (Float) map.get(labelId) : -1.0f;
            if (chainOffset != -1.0f) {
                currentCdx.horizontalWeight = chainOffset;
            }
            // After the loop prevCdx holds the last element. For a one-element list that is also
            // firstCdx, so the one element gets both the start and the end anchor.
            prevCdx = currentCdx;
        }
        // Anchor the last element to the chain's end, falling back to the parent (0).
        if (prevCdx != null) {
            Object endStart = endToStart;
            // End anchors are tried in this order: endToStart, endToEnd, rightToLeft,
            // rightToRight, then the parent with the per-id postMargin and postGoneMargin.
            if (endStart != null) {
                prevCdx.constraintType = 7;
                prevCdx.endToStart = endStart;
                prevCdx.margin(marginEnd).marginGone(this.marginEndGone);
            } else {
                Object endEnd = endToEnd;
                if (endEnd != null) {
                    prevCdx.endToEnd(endEnd);
                    prevCdx.margin(marginEnd).marginGone(this.marginEndGone);
                } else {
                    Object rightLeft = rightToLeft;
                    if (rightLeft != null) {
                        prevCdx.constraintType = 7;
                        prevCdx.endToStart = rightLeft;
                        prevCdx.margin(marginRight).marginGone(marginRightGone);
                    } else {
                        Object rightRight = rightToRight;
                        if (rightRight != null) {
                            prevCdx.endToEnd(rightRight);
                            prevCdx.margin(marginRight).marginGone(marginRightGone);
                        } else {
                            String lastId = prevCdx.key.toString();
                            prevCdx.endToEnd(0);
                            prevCdx.marginAmount(this.postMargin(lastId)).marginGoneAmount(this.postGoneMargin(lastId));
                        }
                    }
                }
            }
        }
        // With an empty list there is no first element, so no bias or style is written.
        if (firstCdx == null) {
            return;
        }
        float alpha = this.bias;
        // A bias of exactly 0.5 is not written; any other value goes onto the first element, which
        // carries the chain-wide bias and style.
        if (alpha != 0.5f) {
            firstCdx.horizontalBias = alpha;
        }
        // Style ordinals 0, 1 and 2 set horizontalChainStyle to 0, 1 and 2. Any higher ordinal
        // leaves the style as it is.
        int ordinal = style.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    firstCdx.horizontalChainStyle = 2;
                }
            } else {
                firstCdx.horizontalChainStyle = 1;
            }
        } else {
            firstCdx.horizontalChainStyle = 0;
        }
    }

    public HorizontalLabelStyler(ChangeNameAlertChanged cdxSetTextListener, int labelRow) {
        super(cdxSetTextListener, labelRow);
    }

}
