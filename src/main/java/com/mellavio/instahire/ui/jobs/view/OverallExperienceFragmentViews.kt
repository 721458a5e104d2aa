// The view accessors that the Kotlin Android extensions compiler plugin generated for the
// layout fragment_update_overall_experience. The plugin reports itself removed in the Kotlin used here, so they
// are written out: each view of the layout as a property of the fragment that shows it, found by
// id in the fragment's view and kept in a tag of that view.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_update_overall_experience

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mellavio.instahire.R

/**
 * Looks for a tag keyed by the id on the fragment's root view. On a miss, it finds the view by id
 * and stores it in that tag, so later reads skip the search. requireView makes this throw outside
 * the fragment's view lifetime, and a new root view starts with an empty cache.
 */
private fun <T : View> Fragment.cachedView(id: Int): T {
    val root = requireView()
    return (root.getTag(id) ?: root.findViewById<View>(id).also { root.setTag(id, it) }) as T
}

val Fragment.numberPickerExperience: NumberPicker get() = cachedView(R.id.numberPickerExperience)
val Fragment.saveButton: TextView get() = cachedView(R.id.saveButton)
