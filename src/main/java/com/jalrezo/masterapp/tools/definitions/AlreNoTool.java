package com.jalrezo.masterapp.tools.definitions;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoMethod;

import java.util.List;

/**
 * Zalveza tool whose tabs are all ToolAlreNoMethod entries.
 */
public final class AlreNoTool extends Tool {
    public static final AlreNoTool INSTANCE = new AlreNoTool();

    /**
     * Private so that INSTANCE is the only instance.
     */
    private AlreNoTool() {
        super(null);
    }

    @Override
    public Integer getDescriptionResId() {
        return R.string.tool_residual_sugar_description;
    }

    @Override
    public MeasureType getMeasureType() {
        return MeasureType.zalveza;
    }

    @Override
    public int getNavigation() {
        return R.id.alreNoFragment;
    }

    @Override
    public List<ToolAlreNoMethod> getTabs() {
        return ToolAlreNoMethod.getEntries();
    }

    @Override
    public int getTitleResId() {
        return R.string.tool_residual_sugar_title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof AlreNoTool) && true;
    }

    @Override
    public int hashCode() {
        return -1188128282;
    }

    @Override
    public boolean isLiveConversion() {
        return false;
    }

    @Override
    public String toString() {
        return "AlreNoTool";
    }
}
