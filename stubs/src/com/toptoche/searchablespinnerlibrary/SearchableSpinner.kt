// Stand-in for SearchableSpinner (com.toptoche): a Spinner whose tap opens a dialog with a search
// field over the adapter's items.
package com.toptoche.searchablespinnerlibrary

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged

/**
 * Dialog mode, so the Spinner itself never opens its own dropdown.
 */
class SearchableSpinner(context: Context, attrs: AttributeSet?) :
    Spinner(context, attrs, android.R.attr.spinnerStyle, Spinner.MODE_DIALOG) {

    private var title: String? = null
    private var positiveButton: String? = null

    fun setTitle(title: String) {
        this.title = title
    }

    fun setPositiveButton(text: String) {
        positiveButton = text
    }

    override fun performClick(): Boolean {
        val items = adapter ?: return false
        val names = (0 until items.count).map { items.getItem(it).toString() }

        // Positions in the spinner's adapter of the names shown, in the same order.
        var shown = names.indices.toList()

        val listAdapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, names.toMutableList())
        val list = ListView(context).apply { adapter = listAdapter }
        val search = EditText(context).apply {
            setSingleLine()
            doAfterTextChanged { text ->
                val query = text?.toString().orEmpty().trim()
                shown = names.indices.filter { names[it].contains(query, ignoreCase = true) }
                listAdapter.clear()
                listAdapter.addAll(shown.map { names[it] })
            }
        }

        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(search)
                addView(list)
            })
            .setPositiveButton(positiveButton, null)
            .show()

        list.setOnItemClickListener { _, _, position, _ ->
            setSelection(shown[position])
            dialog.dismiss()
        }

        return true
    }
}
