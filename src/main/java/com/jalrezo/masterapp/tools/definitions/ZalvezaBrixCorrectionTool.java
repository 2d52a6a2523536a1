package com.jalrezo.masterapp.tools.definitions;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionMethod;

import java.util.List;

/**
 * Zalveza tool whose tabs are all ToolZalvezaBrixCorrectionMethod entries.
 */
public final class ZalvezaBrixCorrectionTool extends Tool {
    public static final ZalvezaBrixCorrectionTool INSTANCE = new ZalvezaBrixCorrectionTool();

    /**
     * Private so that INSTANCE is the only instance.
     */
    private ZalvezaBrixCorrectionTool() {
        super(null);
    }

    @Override
    public Integer getDescriptionResId() {
        return R.string.tool_zalveza_brix_correction_description;
    }

    @Override
    public MeasureType getMeasureType() {
        return MeasureType.zalveza;
    }

    @Override
    public int getNavigation() {
        return R.id.zalvezaBrixCorrectionFragment;
    }

    @Override
    public List<ToolZalvezaBrixCorrectionMethod> getTabs() {
        return ToolZalvezaBrixCorrectionMethod.getEntries();
    }

    @Override
    public int getTitleResId() {
        return R.string.tool_zalveza_brix_correction_title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ZalvezaBrixCorrectionTool) && true;
    }

    @Override
    public int hashCode() {
        return 887320063;
    }

    @Override
    public boolean isLiveConversion() {
        return false;
    }

    @Override
    public String toString() {
        return "ZalvezaBrixCorrectionTool";
    }
}
