/*
 * Turns raw InstructionNote data into display rows. setArgs stores the title and notes, then
 * loadData sets the page title and runs filterContentList. That flattens each note and its direct
 * steps into InstructionViewModel entries. transformToInstructionCellViewModel then builds styled
 * text and an image URL for each entry and hands the finished list to the fragment, all
 * synchronously on the calling thread.
 */
package com.soltador.bearingassist.scene.instructions.additionalInstructions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.URLSpan
import com.soltador.bearingassist.model.api.InstructionNote
import com.soltador.bearingassist.model.view.InstructionCellViewModel
import com.soltador.bearingassist.model.view.InstructionViewModel

class InstructionsStepsPresenter(val view: InstructionsStepsFragment) {

    var title: String = ""

    private lateinit var notes: ArrayList<InstructionNote>

    init {
        view.presenter = this
    }

    fun setArgs(title: String?, notes: ArrayList<InstructionNote>?) {
        // A null title or null notes become an empty string or an empty list, so loadData always
        // runs and can clear the screen.
        this.title = title ?: ""
        this.notes = notes ?: ArrayList()

        loadData()
    }

    private fun loadData() {
        view.setPageTitle(this.title)
        filterContentList(notes)
    }

    private fun filterContentList(notes: ArrayList<InstructionNote>) {
        val list = ArrayList<InstructionViewModel>()

        // Loop through api data and add each root note and its children as InstructionViewModel
        notes.forEach { insStep ->
            insStep.noteType?.let {
                // Matching is case-insensitive and by substring, so a noteType of "Safety Warning"
                // flags the row; a null noteType gives an unflagged row.
                val important = it.contains("warning", true) || it.contains("important", true)
                list.add(InstructionViewModel(insStep.content ?: emptyList(), important))
            } ?: run { list.add(InstructionViewModel(insStep.content ?: emptyList(), false)) }

            // Only one level of stepList is read. A root with two steps yields three entries in
            // order: root, step one, step two.
            insStep.stepList?.forEach {
                it.noteType?.let { ty ->
                    val important = ty.contains("warning", true) || ty.contains("important", true)
                    list.add(InstructionViewModel(it.content ?: emptyList(), important))
                } ?: run { list.add(InstructionViewModel(it.content ?: emptyList(), false)) }
            }
        }

        // Pass the data to be transformed into cell view models
        transformToInstructionCellViewModel(list)
    }

    private fun transformToInstructionCellViewModel(listOfInstructions: ArrayList<InstructionViewModel>) {
        val list = ArrayList<InstructionCellViewModel>()

        listOfInstructions.forEach { insStep ->
            var text = ""
            // If several contents carry imgRef, the last one wins; each row keeps one image at
            // most.
            var imageUrl = ""
            val important = insStep.isImportant

            val builder = SpannableStringBuilder()

            // Fetch data from the content list
            insStep.noteContents.forEach { insCont ->
                // Check for listItem boolean. If true - add bullet point
                if (insCont.listItem) {
                    builder.append("\u2022 ")
                }

                // Check for text -> if yes - add it, bold as SpannableString
                insCont.text?.let {
                    text = formatInstructionText(it)
                    if (insCont.bold) {
                        val spannable = SpannableString(text)
                        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // Each text or link piece is prefixed with one space, so the contents of a
                        // note run together as a single paragraph.
                        builder.append(" ").append(spannable)
                    } else {
                        builder.append(" ").append(text)
                    }
                }

                // Inner content with link text
                insCont.xrefText?.let {
                    val spannable = SpannableString(it)
                    // A missing xrefValue still produces a link span, with an empty URL.
                    spannable.setSpan(URLSpan(insCont.xrefValue ?: ""), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(" ").append(spannable)
                }

                // Inner content with image link
                insCont.imgRef?.let {
                    imageUrl = formatImageUrl(it)
                }
            }

            // An entry with no contents produces no row. An entry whose contents hold no text or
            // link still gets a row, possibly with empty text.
            if (insStep.noteContents.isNotEmpty()) {
                list.add(
                    InstructionCellViewModel(
                    builder,
                    imageUrl,
                    important
                )
                )
            }
        }

        view.populateInstructionsList(list)
    }

    private fun formatInstructionText(instruction: String): String {
        // Newlines are dropped without adding a space, then any run of whitespace, such as a
        // double space or a tab between words, collapses to one space.
        return instruction.replace("\n", "").replace("\\s+".toRegex(), " ")
    }

    private fun formatImageUrl(image: String): String {
        // Take out "null" from the path
        // Replace "/" with "/svg/" and prepend base URL
        return "https://images.vendor.example/webpim/" + image.replace("null", "")
            .replace("/", "/svg/")
    }
}
