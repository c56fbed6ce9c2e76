/*
 * Shows the text tools sheet and keeps all of its state in the arguments bundle. newInstance
 * writes the theme, font size and read mode as enum ordinals, and the brightness and text to
 * speech flag as plain values; property getters read them back, so the values survive the fragment
 * being recreated. onViewCreated sends theme clicks to the presenter, font clicks to
 * changeFontSize and the text to speech click to the listener, then calls
 * presenter.loadPreferences. The TextToolsContract.View overrides below show or hide rows, set up
 * the brightness bar, record a new theme and colour the sheet. Font size and text to speech reach
 * the listener only when it is a TextToolsListener.TextModeActions.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.view.TextToolsContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bottom sheet of the reader's text tools: screen brightness and theme in every mode, plus font
 * size and text to speech in text mode. The choices go to the listener the reader sets.
 */
@AndroidEntryPoint
class TextToolsDialogFragment : Hilt_TextToolsDialogFragment(), TextToolsContract.View {

    /**
     * Filled in by Hilt through TextToolsDialogFragment_MembersInjector.injectPresenter;
     * onViewCreated calls it, so injection must have happened before the view is created.
     */
    @Inject
    lateinit var presenter: TextToolsContract.ViewActions

    /**
     * Set by the caller after creation and never stored in the bundle, so it is null until set and
     * again on a recreated instance; every use is a safe call, so choices made meanwhile are
     * silently dropped.
     */
    var textToolsDialogListener: TextToolsListener? = null

    /**
     * Kept from onCreateView because every load and setup method finds its children through it;
     * calling one before onCreateView throws on the uninitialized lateinit.
     */
    private lateinit var rootView: View

    /**
     * Read back by ordinal, so the order of ReadMode's constants must stay the same between
     * writing and reading; an ordinal out of range throws.
     */
    override val getCurrentReadMode: ReadMode
        get() = ReadMode.values()[requireArguments().getInt(ARG_READ_MODE)]

    override val getCurrentTheme: ReaderTheme
        get() = ReaderTheme.values()[requireArguments().getInt(ARG_THEME)]

    /**
     * Both get and set go through the bundle, so a size written by changeFontSize is what every
     * later read sees, including after recreation.
     */
    private var currentFontSize: ReaderFontSize
        get() = ReaderFontSize.values()[requireArguments().getInt(ARG_FONT_SIZE)]
        set(value) = requireArguments().putInt(ARG_FONT_SIZE, value.ordinal)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.zsdk_dialog_text_tools, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The theme buttons only notify the presenter; this fragment records a new theme only in
        // onThemeModeChanged.
        view.findViewById<View>(R.id.text_tools_theme_light).setOnClickListener { presenter.onLightModeClicked() }
        view.findViewById<View>(R.id.text_tools_theme_sepia).setOnClickListener { presenter.onSepiaModeClicked() }
        view.findViewById<View>(R.id.text_tools_theme_grey).setOnClickListener { presenter.onGreyModeClicked() }
        view.findViewById<View>(R.id.text_tools_theme_dark).setOnClickListener { presenter.onDarkModeClicked() }
        // Each tap moves one constant along ReaderFontSize; the bounds check is in changeFontSize.
        view.findViewById<View>(R.id.text_tools_font_decrease).setOnClickListener { changeFontSize(-1) }
        view.findViewById<View>(R.id.text_tools_font_increase).setOnClickListener { changeFontSize(1) }
        view.findViewById<View>(R.id.text_tools_tts).apply {
            // Starts from the flag given to newInstance; loadPdfAvailablePreferences can still
            // hide the button afterwards.
            visibility = if (requireArguments().getBoolean(ARG_CAN_USE_TTS)) View.VISIBLE else View.GONE
            setOnClickListener {
                (textToolsDialogListener as? TextToolsListener.TextModeActions)?.onTextToSpeechClicked()
                // The sheet closes even when the listener is not a TextModeActions and the tap
                // does nothing else.
                dismiss()
            }
        }
        // Called last, so every view it may lead to touching already has its click listeners.
        presenter.loadPreferences()
    }

    /**
     * One step smaller or bigger; nothing happens past the smallest or biggest size.
     */
    private fun changeFontSize(step: Int) {
        val oldSize = currentFontSize
        // getOrNull gives null for an index outside the constants, so the function returns with no
        // write and no callback; for example from the first size with step -1 the index is -1.
        val newSize = ReaderFontSize.values().getOrNull(oldSize.ordinal + step) ?: return
        // Written before the callback so a quick second tap steps from the new size, not the old
        // one.
        currentFontSize = newSize
        (textToolsDialogListener as? TextToolsListener.TextModeActions)?.onFontSizeChanged(oldSize, newSize)
    }

    override fun loadFontSize() {
        // Counterpart of loadPdfAvailablePreferences: the font row is shown again.
        rootView.findViewById<View>(R.id.text_tools_font_size).visibility = View.VISIBLE
    }

    /**
     * Page mode has no font size nor text to speech.
     */
    override fun loadPdfAvailablePreferences() {
        rootView.findViewById<View>(R.id.text_tools_font_size).visibility = View.GONE
        rootView.findViewById<View>(R.id.text_tools_tts).visibility = View.GONE
    }

    override fun loadScreenBrightness() {
        rootView.findViewById<SeekBar>(R.id.text_tools_brightness).apply {
            // The bar starts from the bundle value, which changes only when a drag ends.
            progress = requireArguments().getInt(ARG_BRIGHTNESS)
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only moves made by the user are passed on, so progress set in code, as
                    // above, is not reported back as a change.
                    if (fromUser) textToolsDialogListener?.onBrightnessChanged(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                // Runs once per drag: the bundle, the listener's save and the tracking call happen
                // here, while onProgressChanged passes on every value along the way.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    requireArguments().putInt(ARG_BRIGHTNESS, seekBar.progress)
                    textToolsDialogListener?.onBrightnessSaved(seekBar.progress)
                    textToolsDialogListener?.trackChangesScreenBrightness()
                }
            })
        }
    }

    override fun onThemeModeChanged(newTheme: ReaderTheme) {
        // Read before the bundle is overwritten so the listener receives both the old and the new
        // theme.
        val oldTheme = getCurrentTheme
        requireArguments().putInt(ARG_THEME, newTheme.ordinal)
        textToolsDialogListener?.onThemeModeChanged(oldTheme, newTheme)
        // Called only after the bundle holds newTheme, so getCurrentTheme already returns the new
        // value.
        presenter.loadCurrentTheme()
    }

    private fun setupAppearance(backgroundColor: Int) {
        // Takes a colour resource id, not a colour, and resolves it with requireContext, so it
        // throws if the fragment is not attached and needs rootView from onCreateView.
        rootView.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColor))
    }

    override fun setupDialogLightAppearance() = setupAppearance(android.R.color.white)

    override fun setupDialogSepiaAppearance() = setupAppearance(R.color.zsdk_sepia_mode_bkg)

    override fun setupDialogGreyAppearance() = setupAppearance(R.color.zsdk_grey_mode_bkg)

    override fun setupDialogDarkAppearance() = setupAppearance(R.color.zsdk_dark_mode_bkg)

    companion object {
        // Uses the simple class name, for example as a tag for showing the fragment.
        val TAG: String = TextToolsDialogFragment::class.java.simpleName
        private const val ARG_THEME = "ARG_THEME"
        private const val ARG_FONT_SIZE = "ARG_FONT_SIZE"
        private const val ARG_READ_MODE = "ARG_READ_MODE"
        private const val ARG_BRIGHTNESS = "ARG_BRIGHTNESS"
        private const val ARG_CAN_USE_TTS = "ARG_CAN_USE_TTS"

        /**
         * A null font size opens on the normal size S6.
         */
        fun newInstance(
            readerTheme: ReaderTheme,
            fontSizeAdjust: ReaderFontSize?,
            readMode: ReadMode,
            brightness: Int,
            canUseTTS: Boolean
        ) = TextToolsDialogFragment().apply {
            arguments = Bundle().apply {
                // Enums are stored as ordinals, matching how the getters above read them.
                putInt(ARG_THEME, readerTheme.ordinal)
                putInt(ARG_FONT_SIZE, (fontSizeAdjust ?: ReaderFontSize.S6).ordinal)
                putInt(ARG_READ_MODE, readMode.ordinal)
                // Brightness is stored unchanged and becomes the bar's starting progress in
                // loadScreenBrightness.
                putInt(ARG_BRIGHTNESS, brightness)
                putBoolean(ARG_CAN_USE_TTS, canUseTTS)
            }
        }
    }
}
