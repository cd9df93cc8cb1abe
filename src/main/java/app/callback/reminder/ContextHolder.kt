package app.callback.reminder

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.phonecalls.dialer.contacts.R

/**
 * The after-call screen's "more" page: shortcuts to add the caller as a contact and to open the
 * messages, email, calendar and browser apps. The actions are the case 0 branches of the shared
 * click listeners, which read mContext.
 */
class ContextHolder : Fragment() {
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_callback_more, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.more_add_contact).setOnClickListener(MultiActionClickListener(this, 0))
        view.findViewById<View>(R.id.more_messages).setOnClickListener(MessagingClickListener(this, 0))
        view.findViewById<View>(R.id.more_email).setOnClickListener(EmailClickListener(this, 0))
        view.findViewById<View>(R.id.more_calendar).setOnClickListener(ShortcutClickListener(this, 0))
        view.findViewById<View>(R.id.more_browser).setOnClickListener(DefaultDialerClickListener(this, 0))
    }
}
