package app.chooseproject

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.widgets.topBarTitle
import com.jalrezo.masterapp.R

// The choose-project dialog's top-bar pieces (plain composables; they were Composer-passing
// lambdas held by ProjectPickerComposables).

/** The plural project title of the top bar. */
@Composable
fun ProjectPluralLabel() = topBarTitle(stringResource(R.string.project_plural), null)

/** The close icon, labelled "close". */
@Composable
fun CloseIconButton() = Icon(painterResource(R.drawable.ic_baseline_close), stringResource(R.string.general_close))

/** The barcode scan icon, labelled with the scanned-barcode field title. */
@Composable
fun ScanBarcodeIcon() = Icon(painterResource(R.drawable.icv_scan_barcode), stringResource(R.string.scanned_barcode_textfield_title, ""))

/** The add icon, labelled "add". */
@Composable
fun AddIconButton() = Icon(painterResource(R.drawable.ic_baseline_add_circle), stringResource(R.string.add))
