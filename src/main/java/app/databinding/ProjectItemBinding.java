/*
 * Abstract binding for a sort-and-projects popup: a header container, five included icon-status
 * rows and two variables, a sort option view model and an enable flag, whose setters a subclass
 * implements. inflate builds the popup layout through DataBindingUtil without a parent, so the
 * caller attaches the root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.common2.SortOptionViewModel;

public abstract class ProjectItemBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final IconStatusBinding archiveRow;
    public final IconStatusBinding createRow;
    public final IconStatusBinding createdRow;
    public final RelativeLayout headerContainer;
    public final IconStatusBinding nameRow;
    public final IconStatusBinding updatedRow;
    public Boolean mEnableFlag;
    public SortOptionViewModel mItem;

    public ProjectItemBinding(DataBindingComponent bindingComp, View root, IconStatusBinding archiveRow,
                              IconStatusBinding createRow, RelativeLayout headerContainer, IconStatusBinding createdRow,
                              IconStatusBinding nameRow, IconStatusBinding updatedRow) {
        // Six local fields are reserved, matching the observable slots handled in the subclass's
        // onFieldChange.
        super(bindingComp, root, 6);
        this.archiveRow = archiveRow;
        this.createRow = createRow;
        this.headerContainer = headerContainer;
        this.createdRow = createdRow;
        this.nameRow = nameRow;
        this.updatedRow = updatedRow;
    }

    public abstract void setEnableFlag(Boolean enableFlag);

    public abstract void setItem(SortOptionViewModel item);

    public static ProjectItemBinding inflate(LayoutInflater inflater) {
        // With no parent and attach false, the returned binding's root is not added to any view
        // group.
        return DataBindingUtil.inflate(inflater, com.jalrezo.masterapp.R.layout.layout_list_view_popupwindow, null, false);
    }
}
