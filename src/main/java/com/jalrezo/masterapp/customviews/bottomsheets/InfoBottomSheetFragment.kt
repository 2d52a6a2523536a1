package com.jalrezo.masterapp.customviews.bottomsheets

import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import bottomsheet.BaseBindingFragment
import bottomsheet.InfoBottomSheetArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import app.databinding.ItemDetailBinding
import app.data.dao.LogRepository
import viewmodel.DeviceInfoModel

class InfoBottomSheetFragment :
    BaseBindingFragment<ItemDetailBinding, DeviceInfoModel>() {

    lateinit var factory: LogRepository

    @get:LayoutRes
    override val layoutId = R.layout.fragment_info_bottom_sheet
    private val args by navArgs<InfoBottomSheetArgs>()
    override val viewModel: DeviceInfoModel by viewModels()

    /**
     * The click listeners are attached before the texts are filled, so both buttons always close
     * the sheet.
     */
    override fun initViews() = binding.run {
        footerText.setOnClickListener { dismiss() }
        updateUnits.setOnClickListener { dismiss() }
        // Only the HISTORY type selects the passed value. Every other type resets the secondary
        // selection to index 0.
        when (args.type) {
            InfoBottomSheetType.HISTORY -> viewModel.primary.select(args.value)
            else                        -> viewModel.secondary.select(0)
        }
        text1.text = args.title
        text2.text = args.message
        footerText.text = args.buttonTitle
        val thumbnail = args.deviceType.thumbnail(requireContext())

        // When the device type has no thumbnail, the image view keeps whatever drawable the layout
        // gives it.
        if (thumbnail != null) {
            deviceImage.setImageDrawable(thumbnail)
        }
    }
}
