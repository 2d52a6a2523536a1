/*
 * Fills an info bottom sheet from its navigation arguments. The icon goes into the view model's
 * observable iconRes, and the title, description and button text go straight into the bound views.
 * The device type supplies an optional thumbnail. Both buttons get the same listener class, told
 * apart by an index.
 */
package com.jalrezo.masterapp.customviews.bottomsheets

import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.infosheet.HiltBottomSheetFragment
import app.infosheet.InfoBottomSheetClickListener
import app.infosheet.InfoBottomSheetFragmentArgs
import com.jalrezo.masterapp.R
import app.databinding.ItemDetailBinding
import app.data.dao.LogRepository
import app.device.DeviceInfoModel

class InfoBottomSheetFragment :
    HiltBottomSheetFragment<ItemDetailBinding, DeviceInfoModel>() {

    lateinit var logRepository: LogRepository

    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_info_bottom_sheet
    val args by navArgs<InfoBottomSheetFragmentArgs>()
    private val infoModel: DeviceInfoModel by viewModels()
    override fun getViewModel() = infoModel

    override fun onViewReady() = (binding as ItemDetailBinding).run {
        // Index 0 marks the primary button and 1 the close button for the shared listener class.
        primaryButton.setOnClickListener(InfoBottomSheetClickListener(this@InfoBottomSheetFragment, 0))
        closeButton.setOnClickListener(InfoBottomSheetClickListener(this@InfoBottomSheetFragment, 1))
        infoModel.iconRes.set(args.icon)
        title.text = args.title
        description.text = args.description
        primaryButton.text = args.primaryButtonTitle
        // requireContext() throws if the fragment is no longer attached.
        val thumbnail = args.bleDeviceType.thumbnail(requireContext())

        // Without a thumbnail the image keeps what the layout sets.
        if (thumbnail != null) {
            deviceImage.setImageDrawable(thumbnail)
        }
    }
}
