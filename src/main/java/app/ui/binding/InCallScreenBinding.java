/*
 * Binds the in-call layout's views. bind looks up 60 ids in a fixed order and throws on the first
 * one that is missing. It then casts the found views by position into the constructor, whose
 * parameters follow the field order. Many fields share a type, so the id array, the cast list and
 * the constructor must stay aligned index by index; only the casts are checked. getRoot returns
 * the view given to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Chronometer;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import app.phonecalls.dialer.contacts.R;

import app.phonecalls.dialer.contacts.views.autofit.AutofitTextView;
import app.phonecalls.dialer.contacts.views.slider.SlideToActionView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

public final class InCallScreenBinding {
    public final ConstraintLayout rootLayout;
    /**
     * The fields, the constructor parameters and bind's id array follow one order, one to one;
     * keep all three in step when adding or removing a view.
     */
    public final AppCompatImageButton leftSimButton;
    public final AppCompatImageButton rightSimButton;
    public final AppCompatImageView backgroundGradient;
    public final AppCompatImageButton endCallButton;
    public final AppCompatImageButton muteButton;
    public final AppCompatImageView messageIcon;
    public final AppCompatImageView dialpadCloseIcon;
    /**
     * dialpad1 to dialpad3 are image views. bind's casts require the layout to use exactly this
     * class at dialpad_1 to dialpad_3.
     */
    public final AppCompatImageView dialpad1;
    public final AppCompatImageView dialpad2;
    public final AppCompatImageView dialpad3;
    public final SlideToActionView slideToAnswer;
    public final MaterialTextView remindButton;
    public final AppCompatImageButton audioRouteButton;
    public final AppCompatImageButton holdButton;
    public final AppCompatImageButton addCallButton;
    public final AppCompatImageButton dialpadButton;
    public final AppCompatImageButton mergeCallsButton;
    public final AppCompatImageButton swapCallsButton;
    public final AppCompatImageButton conferenceButton;
    public final AppCompatImageButton holdAndAnswerButton;
    public final AppCompatImageButton declineWaitingButton;
    public final AppCompatImageButton endAndAnswerButton;
    /**
     * These six dial keys are image buttons, unlike dialpad1 to dialpad6; a different class at
     * their ids makes bind throw ClassCastException.
     */
    public final AppCompatImageButton dialpad7;
    public final AppCompatImageButton dialpad8;
    public final AppCompatImageButton dialpad9;
    public final AppCompatImageButton dialpad0;
    public final AppCompatImageButton dialpadStar;
    public final AppCompatImageButton dialpadPound;
    /**
     * Eleven ConstraintLayout Group helpers follow, found by id like any other view. Setting a
     * Group's visibility applies to every view it references.
     */
    public final Group onHoldGroup;
    public final Group callerInfoGroup;
    public final Group twoCallsGroup;
    public final Group slideAnswerGroup;
    public final Group simButtonsGroup;
    public final Group dialpadGroup;
    public final Group callWaitingGroup;
    public final Group incomingExtrasGroup;
    public final Group callControlsGroup;
    public final Group singleCallGroup;
    public final Group simInfoGroup;
    /**
     * This is the only SimpleDraweeView here, cast from views[39].
     */
    public final SimpleDraweeView backgroundImage;
    /**
     * dialpad4 to dialpad6 come after the groups in both the id array and the constructor, so
     * their indices in bind are 40 to 42, not 10 to 12.
     */
    public final AppCompatImageView dialpad4;
    public final AppCompatImageView dialpad5;
    public final AppCompatImageView dialpad6;
    public final MaterialTextView onHoldStatus;
    /**
     * callTimer and onHoldTimer are both Chronometers. Passing them in swapped order compiles but
     * shows each time in the other's place.
     */
    public final Chronometer callTimer;
    /**
     * heldCallName, callerNumber, callStatus and the labels below are all MaterialTextView, so a
     * swap between them compiles and binds without any error but shows text in the wrong view.
     */
    public final MaterialTextView heldCallName;
    public final MaterialTextView callerNumber;
    public final MaterialTextView callStatus;
    /**
     * bind casts index 44 and index 48 to Chronometer; a plain text view at either id fails that
     * cast.
     */
    public final Chronometer onHoldTimer;
    public final MaterialTextView activeCallName;
    public final MaterialTextView dialpadInput;
    public final MaterialTextView controlsLabel;
    public final MaterialTextView leftSimLabel;
    /**
     * This is the only AutofitTextView here. heldCallName is a MaterialTextView.
     */
    public final AutofitTextView callerName;
    public final MaterialTextView rightSimLabel;
    public final MaterialTextView messageLabel;
    public final MaterialTextView dialpadCloseLabel;
    public final MaterialTextView dialpadLabel;
    public final MaterialTextView simIndex;
    public final MaterialTextView simLabel;

    /**
     * Stores all 61 arguments without checks, so a null passed here directly is kept. bind never
     * passes a null, because it throws first.
     */
    public InCallScreenBinding(ConstraintLayout rootLayout, AppCompatImageButton leftSimButton, AppCompatImageButton rightSimButton, AppCompatImageView backgroundGradient, AppCompatImageButton endCallButton, AppCompatImageButton muteButton, AppCompatImageView messageIcon, AppCompatImageView dialpadCloseIcon, AppCompatImageView dialpad1, AppCompatImageView dialpad2, AppCompatImageView dialpad3, SlideToActionView slideToAnswer, MaterialTextView remindButton, AppCompatImageButton audioRouteButton, AppCompatImageButton holdButton, AppCompatImageButton addCallButton, AppCompatImageButton dialpadButton, AppCompatImageButton mergeCallsButton, AppCompatImageButton swapCallsButton, AppCompatImageButton conferenceButton, AppCompatImageButton holdAndAnswerButton, AppCompatImageButton declineWaitingButton, AppCompatImageButton endAndAnswerButton, AppCompatImageButton dialpad7, AppCompatImageButton dialpad8, AppCompatImageButton dialpad9, AppCompatImageButton dialpad0, AppCompatImageButton dialpadStar, AppCompatImageButton dialpadPound, Group onHoldGroup, Group callerInfoGroup, Group twoCallsGroup, Group slideAnswerGroup, Group simButtonsGroup, Group dialpadGroup, Group callWaitingGroup, Group incomingExtrasGroup, Group callControlsGroup, Group singleCallGroup, Group simInfoGroup, SimpleDraweeView backgroundImage, AppCompatImageView dialpad4, AppCompatImageView dialpad5, AppCompatImageView dialpad6, MaterialTextView onHoldStatus, Chronometer callTimer, MaterialTextView heldCallName, MaterialTextView callerNumber, MaterialTextView callStatus, Chronometer onHoldTimer, MaterialTextView activeCallName, MaterialTextView dialpadInput, MaterialTextView controlsLabel, MaterialTextView leftSimLabel, AutofitTextView callerName, MaterialTextView rightSimLabel, MaterialTextView messageLabel, MaterialTextView dialpadCloseLabel, MaterialTextView dialpadLabel, MaterialTextView simIndex, MaterialTextView simLabel) {
        this.rootLayout = rootLayout;
        this.leftSimButton = leftSimButton;
        this.rightSimButton = rightSimButton;
        this.backgroundGradient = backgroundGradient;
        this.endCallButton = endCallButton;
        this.muteButton = muteButton;
        this.messageIcon = messageIcon;
        this.dialpadCloseIcon = dialpadCloseIcon;
        this.dialpad1 = dialpad1;
        this.dialpad2 = dialpad2;
        this.dialpad3 = dialpad3;
        this.slideToAnswer = slideToAnswer;
        this.remindButton = remindButton;
        this.audioRouteButton = audioRouteButton;
        this.holdButton = holdButton;
        this.addCallButton = addCallButton;
        this.dialpadButton = dialpadButton;
        this.mergeCallsButton = mergeCallsButton;
        this.swapCallsButton = swapCallsButton;
        this.conferenceButton = conferenceButton;
        this.holdAndAnswerButton = holdAndAnswerButton;
        this.declineWaitingButton = declineWaitingButton;
        this.endAndAnswerButton = endAndAnswerButton;
        this.dialpad7 = dialpad7;
        this.dialpad8 = dialpad8;
        this.dialpad9 = dialpad9;
        this.dialpad0 = dialpad0;
        this.dialpadStar = dialpadStar;
        this.dialpadPound = dialpadPound;
        this.onHoldGroup = onHoldGroup;
        this.callerInfoGroup = callerInfoGroup;
        this.twoCallsGroup = twoCallsGroup;
        this.slideAnswerGroup = slideAnswerGroup;
        this.simButtonsGroup = simButtonsGroup;
        this.dialpadGroup = dialpadGroup;
        this.callWaitingGroup = callWaitingGroup;
        this.incomingExtrasGroup = incomingExtrasGroup;
        this.callControlsGroup = callControlsGroup;
        this.singleCallGroup = singleCallGroup;
        this.simInfoGroup = simInfoGroup;
        this.backgroundImage = backgroundImage;
        this.dialpad4 = dialpad4;
        this.dialpad5 = dialpad5;
        this.dialpad6 = dialpad6;
        this.onHoldStatus = onHoldStatus;
        this.callTimer = callTimer;
        this.heldCallName = heldCallName;
        this.callerNumber = callerNumber;
        this.callStatus = callStatus;
        this.onHoldTimer = onHoldTimer;
        this.activeCallName = activeCallName;
        this.dialpadInput = dialpadInput;
        this.controlsLabel = controlsLabel;
        this.leftSimLabel = leftSimLabel;
        this.callerName = callerName;
        this.rightSimLabel = rightSimLabel;
        this.messageLabel = messageLabel;
        this.dialpadCloseLabel = dialpadCloseLabel;
        this.dialpadLabel = dialpadLabel;
        this.simIndex = simIndex;
        this.simLabel = simLabel;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Binds the views of an inflated in_call_screen layout, looked up in constructor order; the
     * first one missing throws with its id.
     */
    public static InCallScreenBinding bind(View view) {
        // Entry i of this array fills views[i], which is cast to the view parameter at position i
        // after rootLayout. For example, entry 53, caller_name, becomes the AutofitTextView
        // callerName.
        int[] ids = {
                R.id.left_sim_button,
                R.id.right_sim_button,
                R.id.background_gradient,
                R.id.end_call_button,
                R.id.mute_button,
                R.id.message_icon,
                R.id.dialpad_close_icon,
                R.id.dialpad_1,
                R.id.dialpad_2,
                R.id.dialpad_3,
                R.id.slide_to_answer,
                R.id.remind_button,
                R.id.audio_route_button,
                R.id.hold_button,
                R.id.add_call_button,
                R.id.dialpad_button,
                R.id.merge_calls_button,
                R.id.swap_calls_button,
                R.id.conference_button,
                R.id.hold_and_answer_button,
                R.id.decline_waiting_button,
                R.id.end_and_answer_button,
                R.id.dialpad_7,
                R.id.dialpad_8,
                R.id.dialpad_9,
                R.id.dialpad_0,
                R.id.dialpad_star,
                R.id.dialpad_pound,
                R.id.on_hold_group,
                R.id.caller_info_group,
                R.id.two_calls_group,
                R.id.slide_answer_group,
                R.id.sim_buttons_group,
                R.id.dialpad_group,
                R.id.call_waiting_group,
                R.id.incoming_extras_group,
                R.id.call_controls_group,
                R.id.single_call_group,
                R.id.sim_info_group,
                R.id.background_image,
                R.id.dialpad_4,
                R.id.dialpad_5,
                R.id.dialpad_6,
                R.id.on_hold_status,
                R.id.call_timer,
                R.id.held_call_name,
                R.id.caller_number,
                R.id.call_status,
                R.id.on_hold_timer,
                R.id.active_call_name,
                R.id.dialpad_input,
                R.id.controls_label,
                R.id.left_sim_label,
                R.id.caller_name,
                R.id.right_sim_label,
                R.id.message_label,
                R.id.dialpad_close_label,
                R.id.dialpad_label,
                R.id.sim_index,
                R.id.sim_label
        };
        // The array is sized to ids.length, which is 60, so views[0] to views[59] line up with the
        // casts below.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the descendants of view and skips view itself; it returns
            // null when no descendant has the id.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Turns the numeric id into its full resource name, of the form package:id/entry,
                // so the message names the missing view.
                String missingId = view.getResources().getResourceName(ids[i]);
                // Because bind throws on the first absent id, later ids are never looked up. If
                // dialpad_star at index 26 is missing, indices 27 to 59 are skipped and no binding
                // is built.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // view itself is cast to ConstraintLayout, so bind must receive the layout's root. Each
        // child cast throws ClassCastException if the layout uses another class at that id.
        return new InCallScreenBinding((ConstraintLayout) view, (AppCompatImageButton) views[0], (AppCompatImageButton) views[1], (AppCompatImageView) views[2], (AppCompatImageButton) views[3], (AppCompatImageButton) views[4], (AppCompatImageView) views[5], (AppCompatImageView) views[6], (AppCompatImageView) views[7], (AppCompatImageView) views[8], (AppCompatImageView) views[9], (SlideToActionView) views[10], (MaterialTextView) views[11], (AppCompatImageButton) views[12], (AppCompatImageButton) views[13], (AppCompatImageButton) views[14], (AppCompatImageButton) views[15], (AppCompatImageButton) views[16], (AppCompatImageButton) views[17], (AppCompatImageButton) views[18], (AppCompatImageButton) views[19], (AppCompatImageButton) views[20], (AppCompatImageButton) views[21], (AppCompatImageButton) views[22], (AppCompatImageButton) views[23], (AppCompatImageButton) views[24], (AppCompatImageButton) views[25], (AppCompatImageButton) views[26], (AppCompatImageButton) views[27], (Group) views[28], (Group) views[29], (Group) views[30], (Group) views[31], (Group) views[32], (Group) views[33], (Group) views[34], (Group) views[35], (Group) views[36], (Group) views[37], (Group) views[38], (SimpleDraweeView) views[39], (AppCompatImageView) views[40], (AppCompatImageView) views[41], (AppCompatImageView) views[42], (MaterialTextView) views[43], (Chronometer) views[44], (MaterialTextView) views[45], (MaterialTextView) views[46], (MaterialTextView) views[47], (Chronometer) views[48], (MaterialTextView) views[49], (MaterialTextView) views[50], (MaterialTextView) views[51], (MaterialTextView) views[52], (AutofitTextView) views[53], (MaterialTextView) views[54], (MaterialTextView) views[55], (MaterialTextView) views[56], (MaterialTextView) views[57], (MaterialTextView) views[58], (MaterialTextView) views[59]);
    }
}
