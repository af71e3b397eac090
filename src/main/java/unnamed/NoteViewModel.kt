/*
 * Uploads image files one by one on the IO dispatcher and reports the outcome through saveResult.
 * Each existing file is sent as a multipart part via repository.uploadChatImage, its returned
 * strings are collected, and it is deleted only after a successful upload. Loading is shown before
 * the work and hidden on the main thread afterwards.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class NoteViewModel @Inject constructor() : BaseViewModel() {

    /**
     * First is true when at least one upload threw; second holds the strings from all successful
     * uploads.
     */
    val saveResult = ObservableValue<Pair<Boolean, ArrayList<String>>>()

    fun processSaveImages(files: ArrayList<File>) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val formBody = "multipart-formdata".toRequestBody("image/png".toMediaTypeOrNull())
            val imageType = "image/png".toMediaTypeOrNull()
            val results = ArrayList<String>()
            val errors = ArrayList<Boolean>()
            files.forEach { file ->
                if (!file.exists()) return@forEach
                val rb = file.asRequestBody(imageType)
                val part =
                    MultipartBody.Part.createFormData("files", file.name, rb)
                try {
                    repository.uploadChatImage(part, formBody).also {
                        @Suppress("UNCHECKED_CAST")
                        results.addAll(it as ArrayList<String>)
                        file.delete()
                    }
                } catch (e: Throwable) {
                    // For three files where the second throws, the result is Pair(true, strings
                    // from the first and third).
                    errors.add(true)
                }
            }
            withContext(Dispatchers.Main) {
                hideLoading()
                saveResult.value = Pair(errors.any { it }, results)
            }
        }
    }

}
