/*
 * Finds the contact's photo URI and then, on the main thread, either shows the photo in the header
 * and profile views and fetches a decoded bitmap of it, or shows up to two initials instead. It
 * writes userContact.photoUri, hasPhoto and contactName on the activity, and sets contactName
 * before each updateNameViews call.
 */
package app.contacts.loaders

import android.graphics.Bitmap
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity
import app.dialer.util.getContactPhotoUri
import app.dialer.util.parseUri
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

suspend fun ContactDetailActivity.getContactPhotoUri() {
    //GET READY
    userContact.photoUri = getContactPhotoUri(userContact.contactId)
    // The URI lookup above runs on the caller's dispatcher; only the view work moves to Main.
    withContext(Dispatchers.Main) {
        //UPDATE IF NEED
        hasPhoto = userContact.photoUri.isNotEmpty()
        if(hasPhoto) {
            binding.headerPhoto.setImageRequest(ImageRequest.fromUri(userContact.photoUri))
            binding.profilePhoto.setImageRequest(ImageRequest.fromUri(userContact.photoUri))
            // With a photo shown, the name is set to an empty string rather than to initials.
            contactName = ""
            updateNameViews()
            // Decode the photo as a bitmap as well and deliver it on the main thread
            val photoUri = userContact.photoUri.parseUri()
            val imageRequest = ImageRequestBuilder.newBuilderWithSource(photoUri)
                .setImageDecodeOptions(
                    ImageDecodeOptions.newBuilder().setBitmapConfig(Bitmap.Config.ARGB_8888).build()
                )
                .build()
            val dataSource = ImagePipelineFactory.getInstance().imagePipeline
                .fetchDecodedImage(imageRequest, this@getContactPhotoUri)
            // The UI-thread executor delivers the result on the main thread, so
            // onContactPhotoLoaded can touch views directly.
            dataSource.subscribe(
                BitmapDataSubscriber { bitmap -> onContactPhotoLoaded(bitmap) },
                UiThreadImmediateExecutorService.getInstance()
            )
        } else {
            applyCardBackground()
            // Takes the first letter of each whitespace-separated word and keeps two, uppercased:
            // " ada  lovelace byron " splits to ada, lovelace, byron, folds to "alb" and becomes
            // "AL". A blank name gives an empty string.
            val newName = if (userContact.name.isNotBlank()) {
                userContact.name.trim()
                    .split("\\s+".toRegex())
                    .fold("") { acc, name -> acc + name[0] }
                    .take(2)
                    .uppercase(Locale.ROOT)
            } else {
                ""
            }
            contactName = newName
            updateNameViews()
        }
    }
}
