/*
 * Shows a book cover full-screen in the reader and keeps its background in step with the reader
 * theme. onCreate reads the CoverImageViewItem from the arguments and starts listening for theme
 * events. onViewCreated passes that item to the presenter. The loadImage callback then hides the
 * spinner, shows the image and applies a theme. Taps on the background go to the host activity.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.toUri
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkFragmentCoverImageBinding
import com.calnovo.sdk.presentation.events.Event
import com.calnovo.sdk.presentation.events.EventManager
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.view.CoverImageContract
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivityInterface
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CoverImageFragment : Hilt_CoverImageFragment(), CoverImageContract.View {

    @Inject lateinit var presenter: CoverImageContract.ViewActions
    @Inject lateinit var eventManager: EventManager
    /**
     * _binding is non-null only from onCreateView until onDestroyView, and binding throws through
     * !! outside that window.
     */
    private var _binding: ZsdkFragmentCoverImageBinding? = null
    private val binding get() = _binding!!
    /**
     * Set when the fragment attaches. It stays null until then.
     */
    private var htmlReaderInterface: HtmlReaderActivityInterface? = null
    /**
     * getExtras fills this in onCreate, and reading it before then throws.
     */
    private lateinit var coverImageViewItem: CoverImageViewItem

    @TargetApi(23)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The cast in this overload runs only below API 23 (M).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The item is read here, before any view exists, so it is ready when onViewCreated hands
        // it to the presenter.
        getExtras()
        onSubscribeChangeThemeMode()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ZsdkFragmentCoverImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rlBackground.setOnClickListener {
            // If no host interface is set, the tap is ignored.
            htmlReaderInterface?.onActionUp()
        }
        presenter.loadImage(coverImageViewItem)
    }

    override fun loadImage(cover: CoverImageViewItem, readerTheme: ReaderTheme) {
        with(binding) {
            progressBar.visibility = View.GONE
            ivCoverImage.visibility = View.VISIBLE
            // Uses the item read from the arguments, not the cover parameter. A file at localPath
            // wins when it exists on disk. Otherwise networkPath is used, and if that is null
            // nothing is loaded, though the image view is still shown.
            val localUri = File(coverImageViewItem.localPath)
            if (localUri.exists()) {
                ivCoverImage.loadImage(localUri.toUri())
            } else {
                coverImageViewItem.networkPath?.toUri()?.let { ivCoverImage.loadImage(it) }
            }
        }
        setTheme(readerTheme)
    }

    private fun getExtras() {
        // This literal must match ARG_COVER_IMAGE_VIEW_ITEM in newInstanceOfImageFragment. Missing
        // arguments or a missing item throw here.
        coverImageViewItem = requireArguments().getParcelable("ARG_COVER_IMAGE_VIEW_ITEM")!!
    }

    private fun onAttachToContext(context: Context) {
        try {
            htmlReaderInterface = context as HtmlReaderActivityInterface
        } catch (e: ClassCastException) {
            // Replaces the cast error with one that names the interface the host must implement.
            throw ClassCastException("You must implement HtmlReaderActivityInterface")
        }
    }

    private fun onSubscribeChangeThemeMode() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is RESUMED and stops on pause. This keeps
            // setTheme from touching binding after the view is gone.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Only ChangeThemeModeEvent is acted on, and all other events are ignored.
                eventManager.events.collectLatest {
                    when (it) {
                        is Event.ChangeThemeModeEvent -> setTheme(it.newTheme)
                        else -> {}
                    }
                }
            }
        }
    }

    @VisibleForTesting
    internal fun setTheme(theme: ReaderTheme) = with(binding) {
        // Maps each of the four themes to a background. For example, SEPIA gives
        // zsdk_sepia_mode_bkg and DARK gives black.
        when (theme) {
            ReaderTheme.LIGHT -> rlBackground.setBackgroundResource(android.R.color.white)
            ReaderTheme.SEPIA -> rlBackground.setBackgroundResource(R.color.zsdk_sepia_mode_bkg)
            ReaderTheme.GREY -> rlBackground.setBackgroundResource(R.color.zsdk_grey_mode_bkg)
            ReaderTheme.DARK -> rlBackground.setBackgroundResource(android.R.color.black)
        }
    }
}
