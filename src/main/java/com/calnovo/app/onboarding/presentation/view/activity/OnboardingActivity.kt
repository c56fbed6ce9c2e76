/*
 * Shows the onboarding steps as swipeable pages, with a gradient background that blends between
 * neighbouring steps' colors during a scroll. On creation it inflates the binding, gets the view
 * model through a custom factory and observes its state. When a DataLoaded list arrives, it builds
 * the pager adapter and registers itself as the page listener. Page changes swap the dot indicator
 * for the start button, which shows only on the last page and passes to the view model to finish
 * onboarding. Phones are locked to portrait.
 */
package com.calnovo.app.onboarding.presentation.view.activity

import com.calnovo.app.onboarding.presentation.view.adapter.OnboardingPagerAdapter
import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import androidx.viewpager.widget.ViewPager
import com.ten.stereophilemag.R
import com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.extension.isTablet
import com.calnovo.core.presentation.extension.setStatusBarColor
import com.calnovo.core.presentation.viewmodel.DataLoaded
import com.calnovo.core.presentation.viewmodel.UiState
import app.ui.binding.OnboardingActivityBinding
import com.calnovo.app.onboarding.domain.interactor.OnboardingInteractor
import javax.inject.Inject
import app.presentation.mapper.OnboardingMapper
import app.onboarding.presentation.OnboardingStep
import com.calnovo.app.home.navigation.HomeNavigator

@SuppressWarnings("TooManyFunctions")
class OnboardingActivity : OnboardingActivityBase(),
    ViewPager.OnPageChangeListener {
    @Inject lateinit var interactor: OnboardingInteractor
    @Inject lateinit var mapper: OnboardingMapper
    @Inject lateinit var homeNavigator: HomeNavigator
    private var adapter: OnboardingPagerAdapter? = null
    /**
     * Page whose indicator and button visibility is applied on the first data load. It is set to
     * -1 afterwards, so later loads skip that step.
     */
    private var lastPage = 0
    protected lateinit var viewModel: OnboardingViewModel
    private lateinit var onboardingActivity: OnboardingActivityBinding
    val layout = R.layout.activity_onboarding

    private val argbEvaluator = ArgbEvaluator()

    /**
     * Builds the view model from the injected interactor and mapper, so those fields must be set
     * before provideViewModel runs. The unchecked cast assumes only OnboardingViewModel is ever
     * requested.
     */
    private val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OnboardingViewModel(interactor, mapper, CoroutineDispatchers()) as T
        }
    }

    /**
     * Method that is invoked at the Activity creation
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onboardingActivity = OnboardingActivityBinding.inflate(layoutInflater)
        setContentView(onboardingActivity.root)
        viewModel = provideViewModel()
        // Every state the view model emits goes to updateUi, and only DataLoaded has any effect
        // there.
        viewModel.getState().observe(this, this::updateUi)
        lockOrientationOnPhone()
        setupViewListeners()
    }

    /**
     * ViewModelProvider keeps the instance across configuration changes, so steps already loaded
     * survive a tablet rotation.
     */
    fun provideViewModel(): OnboardingViewModel {
        return ViewModelProvider(this, factory).get(OnboardingViewModel::class.java)
    }

    /**
     * Method that is invoked when the user clicks the physical back button
     * from the device.
     */
    override fun onBackPressed() {
        // If the screen was opened from a deep link, back leads to the shop tab of home instead of
        // the previous screen. CLEAR_TOP removes activities above an existing home, and NEW_TASK
        // lets it start as a task root.
        if (intent.getBooleanExtra("IS_DEEPLINK", false)) {
            val intent = HomeNavigator.getCallingIntent(this, R.id.menu_shop)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Method called when page scrolled
     *
     * @param position, index of the first page currently being displayed. Page position+1 will be
     *     visible if positionOffset is nonzero.
     * @param positionOffset, value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels, value in pixels indicating the offset from position.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        adapter?.let {
            // Blending needs a next page, so it runs on every page except the last. Example: at
            // positionOffset 0.5 between steps 0 and 1, each end of the gradient is the ARGB
            // midpoint of the two steps' matching colors; at offset 0 it equals step 0's colors.
            if (position < it.count - 1) {
                val backgroundColor = it.getOnboardingStep(position)
                val startColor = ContextCompat.getColor(this, backgroundColor.colorResStart)
                val endColor = ContextCompat.getColor(this, backgroundColor.colorResEnd)
                val nextBackgroundColor = it.getOnboardingStep(position + 1)
                val nextStartColor = ContextCompat.getColor(this,
                    nextBackgroundColor.colorResStart)
                val nextEndColor = ContextCompat.getColor(this, nextBackgroundColor.colorResEnd)
                val colorStart = argbEvaluator.evaluate(positionOffset, startColor,
                    nextStartColor) as Int
                val colorEnd = argbEvaluator.evaluate(positionOffset, endColor,
                    nextEndColor) as Int
                val colors = intArrayOf(colorStart, colorEnd)
                // The status bar follows the interpolated top color so that it matches the
                // gradient's upper edge.
                setStatusBarColor(this, colorStart)
                val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                onboardingActivity.viewPager.background = gradient
            } else {
                val lastNavBackgroundColor = it.getOnboardingStep(position)
                val colors = intArrayOf(
                    ContextCompat.getColor(this, lastNavBackgroundColor.colorResStart),
                    ContextCompat.getColor(this, lastNavBackgroundColor.colorResEnd))
                val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    colors)
                onboardingActivity.viewPager.background = gradient
            }
        }
    }

    /**
     * Method called when user selects a fragment.
     *
     * @param position - the current tab position.
     */
    override fun onPageSelected(position: Int) {
        changeComponentsVisibilityByPosition(position)
    }

    /**
     * Method called while dragging pages.
     *
     * @param state - state used to define state of user action.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    private fun changeComponentsVisibilityByPosition(pos: Int) {
        val lastPosition = isLastPosition(pos)
        // The indicator and the start button are shown one at a time: the dots on every page
        // except the last, the button only on the last.
        onboardingActivity.dotsTabLayout.visibility =  if(lastPosition) View.INVISIBLE else View.VISIBLE
        onboardingActivity.startButton.visibility =  if(isLastPosition(pos)) View.VISIBLE else View.INVISIBLE
    }

    private fun isLastPosition(position: Int): Boolean {
        // With no adapter yet, the last position counts as 0, so page 0 is then treated as the
        // last page.
        return position == (adapter?.let { it.count - 1 } ?: 0)
    }

    fun updateUi(state: UiState<List<OnboardingStep>>) {
        when (state) {
            is DataLoaded -> {
                loadOnboardingSteps(state.data)
            }
            else -> Unit
        }
    }

    private fun loadOnboardingSteps(steps: List<OnboardingStep>) {
        // Each load replaces the adapter and reattaches the pager listener and tabs. The true
        // argument lets the dots refresh when the adapter's data changes.
        adapter = OnboardingPagerAdapter(supportFragmentManager, steps)
        onboardingActivity.viewPager.adapter = adapter
        onboardingActivity.viewPager.addOnPageChangeListener(this)
        onboardingActivity.dotsTabLayout.setupWithViewPager(onboardingActivity.viewPager, true)
        // The listener is added after the adapter, so no onPageSelected call arrives for the first
        // page; this sets its visibility instead. With lastPage at 0, a one-step list shows the
        // start button at once.
        if (lastPage >= 0) {
            changeComponentsVisibilityByPosition(lastPage)
            lastPage = -1
        }
    }

    private fun lockOrientationOnPhone() {
        // Only phones are pinned to portrait, and tablets may still rotate.
        if (!isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun setupViewListeners() {
        // Onboarding is recorded and home is opened through the view model before this screen
        // finishes.
        onboardingActivity.startButton.setOnClickListener {
            viewModel.onStartApp(homeNavigator)
            finish()
        }
    }

    companion object {
        /**
         * A plain intent without the deep-link extra, so back behaves normally for this launch.
         */
        fun getIntent(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
    }
}
