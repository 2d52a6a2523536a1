/*
 * Builds the content lambda that switches between a live barcode scanner and a camera permission
 * screen, chosen by the Boolean passed in. When scanning, the back camera's preview and an image
 * analysis step are bound to the current lifecycle owner. The analyzer receives the scan config,
 * the callback and two shared flags; when a flag is true, its "not found" or "already used" dialog
 * appears, and dismissing the dialog clears the flag. When not scanning, cameraPermissionState
 * chooses between a prompt that opens the app's system settings and a loading indicator.
 */
package com.jalrezo.masterapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.concurrent.futures.await
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import barcode.BarcodeAnalyzer
import barcode.BarcodeScanConfig
import barcode.ScanComposables
import components.AppAlertDialog
import app.ui.widgets.AppText
import components.LoadingIndicator
import app.ui.widgets.PrimaryButton
import app.ui.widgets.SecondaryButton
import app.constants.Dimens
import typography.Fonts

/**
 * Returns a composable lambda with an AnimatedContentScope receiver instead of drawing anything
 * itself. Its shape matches the content parameter of an AnimatedContent keyed by a Boolean. All
 * parameters are captured by the lambda.
 */
fun BarcodeScanContent(
  context: Context,
  scanConfig: BarcodeScanConfig,
  scanEnabled: Boolean,
  onBarcodeScanned: (String) -> Unit,
  onCancel: () -> Unit,
  cameraPermissionState: MutableState<Boolean>
): @Composable AnimatedContentScope.(Boolean) -> Unit = { showScan ->
  if (showScan) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val preview = Preview.Builder().build()
    // Remembered so the same PreviewView is handed to AndroidView and to the preview's surface
    // provider set in the effect.
    val previewView = remember { PreviewView(context) }
    val cameraSelector = CameraSelector.Builder()
      .requireLensFacing(CameraSelector.LENS_FACING_BACK)
      .build()
    // Both flags are remembered state shared by the analyzer and the dialogs below. A change to
    // either one recomposes this block.
    val barcodeAlreadyUsed = remember { mutableStateOf(false) }
    val barcodeNotFound = remember { mutableStateOf(false) }
    // Remembered, so the analyzer is built and attached only once. The scanEnabled value and
    // callback it gets are the ones captured at that first composition.
    val imageAnalysis = remember {
      val analysis = ImageAnalysis.Builder().build()
      // The main executor runs each analysis call on the UI thread, so any state the analyzer
      // writes changes there.
      analysis.setAnalyzer(
        ContextCompat.getMainExecutor(context),
        BarcodeAnalyzer(scanConfig, scanEnabled, lifecycleOwner, onBarcodeScanned, barcodeAlreadyUsed, barcodeNotFound)
      )
      analysis
    }
    // Binds the camera use cases once when the scanner is shown.
    LaunchedEffect(1) {
      // await suspends the effect's coroutine until the provider future completes.
      val cameraProvider = ProcessCameraProvider.getInstance(context).await()
      // Unbinding first clears any use cases already bound on the shared provider, so only this
      // preview and analysis stay bound.
      cameraProvider.unbindAll()
      cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis)
      // Connects the preview stream to the remembered PreviewView that AndroidView shows below.
      preview.setSurfaceProvider(previewView.surfaceProvider)
    }
    Box(modifier = Modifier.fillMaxSize()) {
      // factory returns the remembered view, so the displayed view is the one receiving the camera
      // surface.
      AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
      Text(
        text = stringResource(
          R.string.barcode_camera_overlay_hint_text,
          stringResource(R.string.project_singular)
        ),
        modifier = Modifier.padding(Dimens.spacing),
        color = Color.White,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Fonts.body,
        textAlign = TextAlign.Center,
        style = LocalTextStyle.current.copy(
          color = Color.White,
          shadow = Shadow(Color.Black, Offset(1f, 1f), 3f)
        )
      )
      // Both the dismiss callback and the OK button set the flag back to false, which removes the
      // dialog on the next recomposition.
      if (barcodeNotFound.value) {
        AppAlertDialog(
          stringResource(R.string.barcode_not_found_alert_title),
          stringResource(
            R.string.barcode_not_found_alert_message,
            stringResource(R.string.project_singular_inline)
          ),
          { barcodeNotFound.value = false },
          {
            SecondaryButton(stringResource(R.string.general_ok)) { barcodeNotFound.value = false }
          }
        )
      }
      // Same pattern as the not-found dialog, driven by the already-used flag.
      if (barcodeAlreadyUsed.value) {
        AppAlertDialog(
          stringResource(R.string.barcode_already_used_alert_title),
          stringResource(
            R.string.barcode_already_used_alert_message,
            stringResource(R.string.project_singular)
          ),
          { barcodeAlreadyUsed.value = false },
          {
            SecondaryButton(stringResource(R.string.general_ok)) { barcodeAlreadyUsed.value = false }
          }
        )
      }
    }
  } else {
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(colorResource(R.color.backgroundScreen))
        .padding(Dimens.spacing),
      verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // When the flag is true, the user sees the prompt and a button to the app's settings;
      // otherwise only a loading indicator shows.
      if (cameraPermissionState.value) {
        // Shadows the context parameter with the composition's current context, which the button
        // uses to start the settings activity.
        val context = LocalContext.current
        AppText(stringResource(R.string.ask_for_camera_permission_title))
        AppText(stringResource(R.string.ask_for_camera_permission_message))
        PrimaryButton(ScanComposables.permissionButtonContent, Modifier.fillMaxWidth(), 0.dp) {
          // The "package" URI built from the app's package name opens the system details screen
          // for this app, where permissions can be changed by hand.
          context.startActivity(
            Intent(
              Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
              Uri.fromParts("package", context.packageName, null)
            )
          )
        }
        // Cancel only forwards to onCancel; no scanner state is touched here.
        SecondaryButton(stringResource(R.string.general_cancel)) { onCancel() }
      } else {
        LoadingIndicator()
      }
    }
  }
}
