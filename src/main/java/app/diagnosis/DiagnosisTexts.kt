/*
 * Every object below pairs the shared bold heading with one message lambda. Each object's second
 * lambda is the same instance as its message lambda, not a copy, so both show identical text. All
 * buttons are TextButtons labelled from string resources, and every close variant delegates to
 * CloseButton.
 */
package app.diagnosis

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.jalrezo.masterapp.R

// The device diagnosis alerts' titles, texts and buttons: plain composables of this folder's
// Composer-passing Java texts and buttons (same strings).

@Composable
private fun DiagnosisHeading() = Text(stringResource(R.string.device_diagnosis), fontWeight = FontWeight.Bold)

/** The start alert: heading and what the diagnosis does. */
object DiagnosisInfoComposables {
    // Every object's first lambda renders the same DiagnosisHeading, so changing the heading
    // changes all four alerts.
    val infoLambda: @Composable () -> Unit = { DiagnosisHeading() }
    val informationTextLambda: @Composable () -> Unit = { Text(stringResource(R.string.device_diagnosis_information)) }
    // This is the very same lambda as informationTextLambda.
    val secondInfoLambda = informationTextLambda
}

/** The result "please adjust". */
object DiagnosisTextComposables {
    val diagnosisTextLambda: @Composable () -> Unit = { DiagnosisHeading() }
    val adjustEasydensLambda: @Composable () -> Unit = { Text(stringResource(R.string.please_adjust_easydens)) }
    /**
     * This is the same lambda as adjustEasydensLambda.
     */
    val secondDiagnosisTextLambda = adjustEasydensLambda
}

/** The result "contact support". */
object ProblemTextComposables {
    val problemTextLambda: @Composable () -> Unit = { DiagnosisHeading() }
    val problemsFoundLambda: @Composable () -> Unit = { Text(stringResource(R.string.we_found_some_problems_please_contact_support)) }
    /**
     * This is the same lambda as problemsFoundLambda.
     */
    val secondProblemTextLambda = problemsFoundLambda
}

/** The result "perfect". */
object ResultComposables {
    val resultLambda: @Composable () -> Unit = { DiagnosisHeading() }
    val noProblemsLambda: @Composable () -> Unit = { Text(stringResource(R.string.perfect_no_problems_keep_it_up)) }
    /**
     * This is the same lambda as noProblemsLambda.
     */
    val secondResultLambda = noProblemsLambda
}

/**
 * CloseButtonVariant and DiagnosisContactSupportChanged render exactly this button, so a change
 * here reaches all three.
 */
@Composable
fun CloseButton(onClick: () -> Unit) = TextButton(onClick) { Text(stringResource(R.string.general_close)) }

/**
 * It adds nothing over CloseButton and passes the click through unchanged.
 */
@Composable
fun CloseButtonVariant(onClick: () -> Unit) = CloseButton(onClick)

/** The close button of the "perfect" result. */
@Composable
fun DiagnosisContactSupportChanged(onClick: () -> Unit) = CloseButton(onClick)

/**
 * The click is passed straight to the TextButton, and the label comes from start_diagnosis.
 */
@Composable
fun StartDiagnosisButton(onClick: () -> Unit) = TextButton(onClick) { Text(stringResource(R.string.start_diagnosis)) }

/**
 * The label comes from general_cancel.
 */
@Composable
fun CancelButton(onClick: () -> Unit) = TextButton(onClick) { Text(stringResource(R.string.general_cancel)) }
