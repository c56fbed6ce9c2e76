/*
 * Base fragment that gets its ViewBinding from a subclass, keeps it until onDestroy, and offers
 * snackbar and error-screen helpers. onCreateView calls getInflatedView, which asks attachBinding
 * to fill a list, keeps the first entry and returns its root. Attachment saves the host when it
 * implements MainCoordinatorLayoutListener, and showSnackbar does nothing while that reference is
 * null. onDetach drops the reference and dismisses a visible snackbar. The error helpers fill a
 * subclass-supplied errorView with a title, an optional message, an image and a button listener.
 */
package com.calnovo.app.base.presentation.fragment

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.createSnackbar
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.app.base.presentation.listeners.MainCoordinatorLayoutListener

abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {

    /**
     * Set only when the host context implements the interface, and cleared in onDetach.
     */
    private var mainCoordinatorLayoutListener: MainCoordinatorLayoutListener? = null
    /**
     * Set in getInflatedView and nulled in onDestroy; binding throws a NullPointerException
     * whenever this is null.
     */
    protected var unsafeBinding: T? = null
    protected open var errorView: View? = null
    protected var snackbar: Snackbar? = null

    /**
     * Told to destroy itself in onDestroy; a subclass may return null when it has no presenter.
     */
    protected abstract val presenter: Presenter?
    protected val binding: T
        get() = unsafeBinding!!

    /**
     * Implementations must add at least one binding, because an empty list makes getInflatedView
     * throw IndexOutOfBoundsException. Entries after index 0 are ignored.
     */
    abstract fun attachBinding(bindings: MutableList<T>, inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean)

    protected open fun onAttachToContext(context: Context) {
        if (context is MainCoordinatorLayoutListener) {
            mainCoordinatorLayoutListener = context
        }
    }

    // Subclasses put the inflated binding into the list; the first entry becomes the fragment's binding.
    private fun getInflatedView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        val bindingList = arrayListOf<T>().also {
            attachBinding(it, inflater, container, attachToRoot)
        }
        unsafeBinding = bindingList[0]
        return binding.root
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // From API 23 (M) upward, onAttach(Context) already handles this, so this overload
        // forwards only on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    /**
     * Passes attachToRoot as false, so the returned root is not added to container here and the
     * fragment manager attaches it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = getInflatedView(inflater, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // From here on, binding and withBinding throw.
        unsafeBinding = null
        presenter?.onDestroy()
    }

    override fun onDetach() {
        mainCoordinatorLayoutListener = null
        // Only a snackbar that is still showing is dismissed.
        clearSnackBar()
        super.onDetach()
    }

    protected fun clearSnackBar() {
        if (snackbar?.isShown == true) {
            snackbar?.dismiss()
        }
    }

    @JvmOverloads
    protected fun showSnackbar(message: String, action: String? = null, listener: View.OnClickListener? = null,
                               duration: Int = 2) {

        // With no host listener nothing is created, and the snackbar field keeps any earlier
        // instance.
        if (mainCoordinatorLayoutListener != null) {
            val newSnackbar = createSnackbar(this, message, duration = duration, actionText = action, actionListener = listener)
            // Kept so that clearSnackBar can dismiss it on detach.
            snackbar = newSnackbar
            if (mainCoordinatorLayoutListener != null) {
                newSnackbar?.show()
            }
        }
    }

    protected fun showUnexpectedErrorView(onClickListener: View.OnClickListener) {
        showErrorViewWith(
                R.string.generic_error_title,
                null,
                R.drawable.empty_state_error_generic,
                onClickListener
        )
    }

    protected fun showNetworkErrorView(onClickListener: View.OnClickListener) {
        showErrorViewWith(
                R.string.generic_network_error_title,
                R.string.generic_network_error_message,
                R.drawable.empty_state_no_connection,
                onClickListener
        )
    }

    fun hideErrorView() {
        errorView?.hide()
    }

    private fun showErrorViewWith(
            @StringRes title: Int,
            @StringRes message: Int?,
            @DrawableRes image: Int,
            onErrorViewListener: View.OnClickListener
    ) {
        // Each step is null-safe, so a null errorView or a missing child id skips that step
        // without an error.
        errorView?.show()
        errorView?.findViewById<Button>(R.id.empty_state_view_cta_b)?.setOnClickListener(onErrorViewListener)
        errorView?.findViewById<ImageView>(R.id.empty_state_view_image_iv)?.setImageResource(image)
        errorView?.findViewById<TextView>(R.id.empty_state_view_title_tv)?.setText(title)
        // Without a message text the message view is hidden.
        message?.let { errorView?.findViewById<TextView>(R.id.empty_state_view_message_tv)?.setText(it) }
                ?: errorView?.findViewById<TextView>(R.id.empty_state_view_message_tv)?.hide()
    }

    /**
     * Runs the block with the binding as receiver and returns the same binding; a null block just
     * returns it.
     */
    fun withBinding(block: (T.() -> Unit)?): T {
        val currentBinding = binding
        block?.invoke(currentBinding)
        return currentBinding
    }

}
