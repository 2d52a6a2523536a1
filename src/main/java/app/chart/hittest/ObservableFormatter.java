/*
 * Base for attachable helpers whose target depends on mode. Mode 0 binds to the g0 render state of
 * the series service and supports nearest-point lookups, while any other mode binds to the
 * LayoutService. Subclasses add refresh, and detach clears the target in every mode.
 */
package app.chart.hittest;

import app.chart.layout.LayoutService;

import app.drawable2.RangeUtil;

import com.ixvevio.charting.visuals.renderableSeries.d_2;
import com.ixvevio.charting.visuals.renderableSeries.n_2;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.model.SciListUtil;

import app.chart.render.ResamplerState;

import app.chart.services.ServiceProvider;

import app.chart.core.Attachable;

public abstract class ObservableFormatter implements Attachable {
    public final int mode;
    public final Class type;

    public Object target;
    public boolean attached;

    public ObservableFormatter(Class type, int mode) {
        this.mode = mode;
        this.type = type;
    }

    @Override
    public final void attachTo(ServiceProvider systemServices) {
        switch (this.mode) {
            case 0:
                {
                    // The service is cast to n_2, so mode 0 needs the registered d_2 to be an n_2.
                    ResamplerState renderData = ((n_2) (d_2) systemServices.getService(d_2.class)).g0;
                    this.target = (ResamplerState) RangeUtil.requireType(this.type, renderData);
                    this.attached = true;
                    return;
                }
            default:
                {
                    LayoutService layoutService = (LayoutService) systemServices.getService(LayoutService.class);
                    // Attaching again with the LayoutService already held changes nothing; the
                    // target is replaced and the flag set only when the service differs.
                    if ((LayoutService) this.target != layoutService) {
                        this.target = (LayoutService) RangeUtil.requireType(this.type, layoutService);
                        this.attached = true;
                    }
                    return;
                }
        }
    }

    // Looks up the rendered point nearest to the given x and stores it in the result.
    public void findNearest(HitResult hitResult, float f, float f1) {
        // target is cast to ResamplerState, so this lookup is valid only in mode 0 after attachTo.
        FloatValues values = ((ResamplerState) this.target).xValues;
        int nearest = SciListUtil.a.r(values.getItemsArray(), values.size(), ((ResamplerState) this.target).sorted, f, 2);
        ResamplerState renderData = (ResamplerState) this.target;
        // A -1 from the lookup leaves the result exactly as it was.
        if (nearest != -1) {
            // indices maps the rendered position back to a data index; the result keeps both, with
            // the data index in index and the rendered position in pointIndex.
            int dataIndex = renderData.indices.get(nearest);
            hitResult.point.set(f, f1);
            hitResult.index = dataIndex;
            hitResult.pointIndex = nearest;
            hitResult.dirty = dataIndex == -1 && nearest == -1;
        }
    }

    @Override
    public final void detach() {
        switch (this.mode) {
            case 0:
                this.target = null;
                this.attached = false;
                return;
            default:
                this.target = null;
                this.attached = false;
                return;
        }
    }

    @Override
    public final boolean isAttached() {
        switch (this.mode) {
            case 0:
                return this.attached;
            default:
                return this.attached;
        }
    }

    public abstract void refresh();
}
