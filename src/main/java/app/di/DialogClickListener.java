/*
 * A dialog button listener whose variant picks the action; the button index passed to onClick is
 * not used. Variants 0 and 1 launch a refresh or a Firebase user sync on MainActivity's main view
 * model. Any other value archives the project shown in a BatchDetailFragment and leaves that
 * screen.
 */
package app.di;

import android.content.DialogInterface;

import androidx.lifecycle.u0_2;

import com.jalrezo.masterapp.MainActivity;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import app.brewing.project.ProjectWithData;
import app.brewing.project.Project;
import app.loading.ProjectDetailViewModel;
import app.data.repository.ArchiveProjectCoroutine;
import app.data.repository.ProjectRepositoryImpl;
import app.util.NavControllerFinder;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Object target;

    public DialogClickListener(Object object, int i) {
        this.variant = i;
        this.target = object;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        switch (this.variant) {
            case 0: {
                int requestCode = MainActivity.REQUEST_CODE;
                MainViewModel viewModel = ((MainActivity) obj).getMainViewModel();
                // md.F_2.B starts StartRefreshCoroutine with u0_2.i of the view model; the click
                // returns without waiting for it to finish.
                md.F_2.B(u0_2.i(viewModel), null, null, new StartRefreshCoroutine(viewModel, null), 3);
                return;
            }
            case 1: {
                int requestCode = MainActivity.REQUEST_CODE;
                MainViewModel viewModel = ((MainActivity) obj).getMainViewModel();
                md.F_2.B(u0_2.i(viewModel), null, null, new SyncFirebaseUserCoroutine(viewModel, null), 3);
                return;
            }
            default: {
                int defaultValue = BatchDetailFragment.DEFAULT_VALUE;
                BatchDetailFragment batchDetailFragment = (BatchDetailFragment) obj;
                ProjectWithData projectWithData = (ProjectWithData) batchDetailFragment.getViewModel().projectStateLiveData.getValue();
                // With no project loaded yet, archiving is skipped, but the back stack is still
                // popped below.
                if (projectWithData != null) {
                    ProjectDetailViewModel viewModel = batchDetailFragment.getViewModel();
                    Project project = projectWithData.project;
                    ProjectRepositoryImpl projectRepository = (ProjectRepositoryImpl) viewModel.projectRepository;
                    // The archive runs in the repository's coroutine scope rather than one owned
                    // by the fragment, and popBackStack does not wait for it.
                    md.F_2.B(projectRepository.getCoroutineScope(), null, null, new ArchiveProjectCoroutine(projectRepository, project, null), 3);
                }
                NavControllerFinder.findNavController(batchDetailFragment).popBackStack();
                return;
            }
        }
    }
}
