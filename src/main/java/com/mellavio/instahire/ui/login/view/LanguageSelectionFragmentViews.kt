// The view accessors that the Kotlin Android extensions compiler plugin generated for the
// layout fragment_language_selection. The plugin reports itself removed in the Kotlin used here, so they
// are written out: each view of the layout as a property of the fragment that shows it, found by
// id in the fragment's view and kept in a tag of that view.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_language_selection

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mellavio.instahire.R

/**
 * Returns the view with this id from the fragment's view. The first read searches by id and stores
 * the result as a tag on that view, keyed by the id, so later reads skip the search. requireView
 * throws when the fragment has no view, which is before onCreateView or after onDestroyView. A
 * recreated view has no tags, so a view from an earlier one is never returned.
 */
private fun <T : View> Fragment.cachedView(id: Int): T {
    val root = requireView()
    return (root.getTag(id) ?: root.findViewById<View>(id).also { root.setTag(id, it) }) as T
}

/**
 * Each property works on any Fragment, so read it only in a fragment whose view holds this
 * layout's ids.
 */
val Fragment.continueButton: TextView get() = cachedView(R.id.continueButton)
val Fragment.backContainer: View get() = cachedView(R.id.backContainer)
val Fragment.backImageView: View get() = cachedView(R.id.backImageView)
val Fragment.englishTextView: TextView get() = cachedView(R.id.englishTextView)
val Fragment.hindiTextView: TextView get() = cachedView(R.id.hindiTextView)
val Fragment.kannadaTextView: TextView get() = cachedView(R.id.kannadaTextView)
val Fragment.englishRadioButton: RadioButton get() = cachedView(R.id.englishRadioButton)
val Fragment.hindiRadioButton: RadioButton get() = cachedView(R.id.hindiRadioButton)
val Fragment.kannadaRadioButton: RadioButton get() = cachedView(R.id.kannadaRadioButton)
