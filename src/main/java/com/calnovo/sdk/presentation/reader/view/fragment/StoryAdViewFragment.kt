/*
 * Shows one story ad image in the reader: on every resume the presenter loads the ad for the item
 * passed in the arguments, and it reports back through showLoading, hideLoading and loadAd. The
 * fragment starts two event subscriptions in onCreate, and they only collect while the fragment is
 * resumed. One repaints the background when the reader theme changes. The other reloads the ad
 * when a matching ad becomes available. Taps on the background go to the host activity, which must
 * implement HtmlReaderActivityInterface.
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calnovo.core.presentation.extension.setImageUri
import com.calnovo.core.presentation.extension.toUri
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkFragmentStoryAdViewBinding
import com.calnovo.sdk.presentation.events.Event
import com.calnovo.sdk.presentation.events.EventManager
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivityInterface
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StoryAdViewFragment :
    Hilt_StoryAdViewFragment(),
    StoryAdViewContract.View {

    @Inject
    lateinit var presenter: StoryAdViewContract.ViewActions

    @Inject
    lateinit var eventManager: EventManager

    private var htmlReaderInterface: HtmlReaderActivityInterface? = null
    /**
     * Set from the "ARG_AD" argument in onActivityCreated and read by onResume and the
     * ad-available handler. If the arguments are null, it stays unset and those reads throw.
     */
    private lateinit var storyAdViewItem: StoryAdViewItem

    private var _binding: ZsdkFragmentStoryAdViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Presenter callbacks outside that window
     * throw NullPointerException.
     */
    private val binding get() = _binding!!

    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The cast runs here only below M, so that newer versions, where the Context overload
        // already did it, don't repeat it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing once per instance here avoids stacking collectors. repeatOnLifecycle starts
        // collection on each resume and cancels it when the fragment pauses.
        onSubscribeChangeThemeMode()
        onSubscribeAdAvailable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ZsdkFragmentStoryAdViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // The double-bang makes a missing or null "ARG_AD" fail at once instead of on first
            // use.
            storyAdViewItem = it.getParcelable("ARG_AD")!!
        }

        binding.rlBackground.setOnClickListener { htmlReaderInterface?.onActionUp() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this page requests the ad again.
        presenter.loadAd(storyAdViewItem)
    }

    override fun onDestroy() {
        // The presenter is released before the fragment finishes its own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // object lives on.
        _binding = null
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        // INVISIBLE, unlike GONE, keeps the image's layout space while the spinner shows.
        binding.ivAd.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        binding.ivAd.visibility = View.VISIBLE
    }

    override fun loadAd(image: File, readerTheme: ReaderTheme) {
        // The theme is applied together with the image, so the background matches the reader once
        // the ad appears.
        binding.ivAd.setImageUri(image.toUri())
        setTheme(readerTheme)
    }

    fun setTheme(theme: ReaderTheme) {
        when (theme) {
            ReaderTheme.LIGHT -> binding.rlBackground.setBackgroundResource(android.R.color.white)
            ReaderTheme.SEPIA -> binding.rlBackground.setBackgroundResource(R.color.zsdk_sepia_mode_bkg)
            ReaderTheme.GREY -> binding.rlBackground.setBackgroundResource(R.color.zsdk_grey_mode_bkg)
            ReaderTheme.DARK -> binding.rlBackground.setBackgroundResource(android.R.color.black)
            else -> Unit
        }
    }

    private fun onAttachToContext(context: Context) {
        try {
            htmlReaderInterface = (context as HtmlReaderActivityInterface)
        } catch (cce: ClassCastException) {
            // Attaching fails with a message naming the required interface, instead of the bare
            // cast error.
            throw ClassCastException("You must implement HtmlReaderActivityInterface")
        }
    }

    private fun onSubscribeAdAvailable() {
        onSubscribeEvent<Event.AdAvailableEvent> {
            // All four ids must match, so an event for the same publication and issue but another
            // adId is ignored.
            if (storyAdViewItem.publicationId == it.publicationId && storyAdViewItem.issueId == it.issueId &&
                storyAdViewItem.storyId == it.storyId && storyAdViewItem.adId == it.adId
            ) {
                presenter.loadAd(storyAdViewItem)
            }
        }
    }

    private fun onSubscribeChangeThemeMode() {
        onSubscribeEvent<Event.ChangeThemeModeEvent> { setTheme(it.newTheme) }
    }

    // Delivers events of type T to the function while the fragment is resumed
    private inline fun <reified T : Event> onSubscribeEvent(crossinline function: (T) -> Unit) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // filterIsInstance drops every other event type, and collectLatest cancels a
                // still-running handler when a newer event arrives.
                eventManager.events.filterIsInstance<T>().collectLatest {
                    function(it)
                }
            }
        }
    }
}
