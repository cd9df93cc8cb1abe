/*
 * Shows the saved quick responses in a list and lets the user add or edit one through a
 * bottom-sheet dialog. onCreate loads an ad into the layout card and ties the app bar's collapse
 * state to the status bar and toolbar colours. It builds the adapter with showDialog as its
 * callback and starts quickResponseInit on an IO coroutine to fill the list. showDialog writes the
 * typed text through the dialer DAO on a background coroutine, updating the given entry by id or
 * inserting a new one, then dismisses the dialog on the main thread.
 */
package app.phonecalls.dialer.contacts.settings.activities

import app.adapters.QuickResponseAdapter
import ads.display.AdSlotLoader
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.DialogQuickReplyBinding
import databinding.QuickResponseBinding
import app.dialer.util.getDialerDao
import app.dialer.util.getStringResource
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import contacts.fragments.ResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.listeners.quickResponseInit
import app.callback.reminder.MainClickListener
import app.database.CursorQueryMapper
import entities.QuickResponse
import kotlin.math.abs

class QuickResponseActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: QuickResponseAdapter
    /**
     * Inflated on first access, which happens in setContentView during onCreate.
     */
    val binding by lazy { QuickResponseBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        AdSlotLoader(this@QuickResponseActivity, "QuickResponseActivity", binding.layout, binding.card, lifecycle,
            CursorQueryMapper(1)).loadAd()

        // AppBar scroll handling
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
                val scrollRange = appBar.totalScrollRange
                // An offset of 0 means the bar is fully expanded, and a magnitude equal to the
                // scroll range means it is fully collapsed (range 200 gives offset -200). Offsets
                // in between change nothing, so the last applied colour stays until either end is
                // reached.
                if (verticalOffset == 0) {
                    this@QuickResponseActivity.window?.statusBarColor =
                        ContextCompat.getColor(this@QuickResponseActivity, 2131100487)
                    binding.toolbar.setBackgroundColor(
                        ContextCompat.getColor(this@QuickResponseActivity, 2131100487)
                    )
                    binding.divider.setVisibleOrGone(true)
                    binding.title.setVisibleOrGone(true)
                } else if (abs(verticalOffset) == scrollRange) {
                    this@QuickResponseActivity.window?.statusBarColor =
                        ContextCompat.getColor(this@QuickResponseActivity, 2131100526)
                    binding.toolbar.setBackgroundColor(
                        ContextCompat.getColor(this@QuickResponseActivity, 2131100526)
                    )
                    binding.divider.setVisibleOrInvisible(true)
                    binding.title.setVisibleOrInvisible(true)
                }
            }
        })

        // Clicks & adapter setup
        binding.button1.setOnClickListener { showDialog(null) }
        // Tapping the subtitle closes the screen.
        binding.subtitle.setOnClickListener { finish() }

        // Passing showDialog as a function reference lets the adapter open the same dialog that
        // button1 opens, with the tapped entry.
        adapter = QuickResponseAdapter(this, ::showDialog, ResultHandler(this, 2))
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@QuickResponseActivity)
            adapter = this@QuickResponseActivity.adapter
        }

        binding.button.setOnClickListener(MainClickListener(this, 8))

        // Load the saved quick responses, and again after each change
        lifecycleScope.launch(Dispatchers.IO) {
            // The DAO read runs on IO; quickResponseLoad hands each list to the adapter on Main
            // because list updates must happen on the UI thread.
            quickResponseInit()
        }

        // Handle back press
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // Back simply finishes the activity.
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * A null argument opens an empty dialog for a new entry. A non-null one opens the dialog
     * pre-filled so that entry can be edited.
     */
    fun showDialog(qr: QuickResponse?) {
        val dialog = BottomSheetDialog(this)
        DialogQuickReplyBinding.inflate(dialog.layoutInflater).also { b ->
            dialog.setContentView(b.root)

            // Only in edit mode are the text, title and button label replaced; a new entry keeps
            // the layout's defaults.
            qr?.let {
                b.background.setText(it.text)
                b.title.setText(getStringResource(2131952118, this))
                b.button.setText(getStringResource(2131952117, this))
            }

            b.button.setOnClickListener {
                // The text is read on the main thread before the coroutine starts, because views
                // must not be touched from the IO dispatcher.
                val newText = b.background.text.toString()
                // This scope is not tied to the activity lifecycle, so the write is not cancelled
                // if the screen closes first.
                CoroutineScope(Dispatchers.IO).launch {
                    // An edited entry is saved untrimmed, while a new one is trimmed, so "  Hi "
                    // is inserted as "Hi". The id is force-unwrapped, so an entry with a null id
                    // throws here.
                    if (qr != null) {
                        // Save edited quick response
                        getDialerDao()
                            .updateQuickResponse(qr.id!!, newText)
                        // The dismiss call is switched back to Main because dialogs may only be
                        // changed on the UI thread.
                        withContext(Dispatchers.Main) { dialog.dismiss() }
                    } else {
                        // Add new quick response
                        getDialerDao()
                            .insertQuickResponse(
                                QuickResponse(
                                    null,
                                    newText.trim(),
                                    false
                                )
                            )
                        withContext(Dispatchers.Main) { dialog.dismiss() }
                    }
                }
            }

            // Cancel closes the dialog without writing anything.
            b.button1.setOnClickListener { dialog.dismiss() }
        }

        dialog.show()
    }
}
