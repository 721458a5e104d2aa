// The view accessors that the Kotlin Android extensions compiler plugin generated for the
// layout fragment_account_new. The plugin reports itself removed in the Kotlin used here, so they
// are written out: each view of the layout as a property of the fragment that shows it, found by
// id in the fragment's view and kept in a tag of that view.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_account_new

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mellavio.instahire.R
import com.mellavio.instahire.utils.ErrorView
import com.mellavio.instahire.utils.ProgressView

/**
 * Same lookup as for the language selection layout, and private to this file so the two copies
 * never clash. The first read searches the fragment's view by id and stores the result in that
 * view's tag for the id; later reads take the tag. An id that is not found leaves no usable tag,
 * so each read searches again. The cast to T is unchecked, so a view of another class shows up as
 * a ClassCastException where the property is read.
 */
private fun <T : View> Fragment.cachedView(id: Int): T {
    val root = requireView()
    return (root.getTag(id) ?: root.findViewById<View>(id).also { root.setTag(id, it) }) as T
}

/**
 * ErrorView and ProgressView are the app's own view classes, and these reads cast to them, so the
 * layout must declare exactly those classes under these ids.
 */
val Fragment.errorView: ErrorView get() = cachedView(R.id.errorView)
val Fragment.progressView: ProgressView get() = cachedView(R.id.progressView)
val Fragment.progressBarResume: ProgressBar get() = cachedView(R.id.progressBarResume)
val Fragment.imageViewDownloadResume: ImageView get() = cachedView(R.id.imageViewDownloadResume)
val Fragment.imageViewEmployeePhoto: ImageView get() = cachedView(R.id.imageViewEmployeePhoto)
val Fragment.imageViewEditPhoto: ImageView get() = cachedView(R.id.imageViewEditPhoto)
val Fragment.chipGroupSkills: View get() = cachedView(R.id.chipGroupSkills)
/**
 * The two containers are typed ViewGroup, so child views can be added or removed without a cast.
 * chipGroupSkills is typed only as View, so calling a group method on it needs a cast.
 */
val Fragment.layoutExperience: ViewGroup get() = cachedView(R.id.layoutExperience)
val Fragment.layoutEducation: ViewGroup get() = cachedView(R.id.layoutEducation)
val Fragment.textViewRateUs: TextView get() = cachedView(R.id.textViewRateUs)
val Fragment.textViewLanguage: TextView get() = cachedView(R.id.textViewLanguage)
val Fragment.textViewContactUs: TextView get() = cachedView(R.id.textViewContactUs)
val Fragment.textViewPrivacy: TextView get() = cachedView(R.id.textViewPrivacy)
val Fragment.textViewTerms: TextView get() = cachedView(R.id.textViewTerms)
val Fragment.textViewAppVersion: TextView get() = cachedView(R.id.textViewAppVersion)
val Fragment.textViewBrowseJobs: TextView get() = cachedView(R.id.textViewBrowseJobs)
val Fragment.textViewEmployeeInfo: TextView get() = cachedView(R.id.textViewEmployeeInfo)
val Fragment.textViewExperience: TextView get() = cachedView(R.id.textViewExperience)
val Fragment.textViewEducation: TextView get() = cachedView(R.id.textViewEducation)
val Fragment.textViewLogout: TextView get() = cachedView(R.id.textViewLogout)
val Fragment.textViewEmployeeName: TextView get() = cachedView(R.id.textViewEmployeeName)
val Fragment.textViewEmployeePhone: TextView get() = cachedView(R.id.textViewEmployeePhone)
val Fragment.textViewExperienceYears: TextView get() = cachedView(R.id.textViewExperienceYears)
val Fragment.textViewBlockedError: TextView get() = cachedView(R.id.textViewBlockedError)
val Fragment.textViewUserFilterCategory: TextView get() = cachedView(R.id.textViewUserFilterCategory)
val Fragment.textViewSkills: TextView get() = cachedView(R.id.textViewSkills)
val Fragment.textViewNoExperiences: TextView get() = cachedView(R.id.textViewNoExperiences)
val Fragment.textViewNoEducation: TextView get() = cachedView(R.id.textViewNoEducation)
