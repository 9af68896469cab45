/*
 * Shows FAQ question and answer pairs in a RecyclerView, with each row's answer expanding when
 * tapped. Each holder inflates row_faq, then builds an answer TextView and a thin divider in code
 * and appends them to the row. onBindViewHolder fills the question and answer text and resets the
 * row to collapsed. Tapping mainView toggles the answer and rotates the arrow; the expanded state
 * is kept only in the views, never in the list.
 */
package com.ixvavan.newcode.ui.faq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvavan.newcode.R
import com.ixvavan.newcode.ui.faq.model.FAQModel

class FAQAdapter(val context: Context, val list: List<FAQModel.FAQResult>) : RecyclerView.Adapter<FAQAdapter.ViewHolder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_faq, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txt_faq_title.text = list[position].question
        holder.txtfaqsubtitle.text = list[position].answer
        // A recycled holder starts collapsed, as a new one does.
        holder.txtfaqsubtitle.visibility = View.GONE
        holder.ibarrow.rotation = 0f
    }


    inner class ViewHolder(val v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

        var txt_faq_title: TextView = v.rootView.findViewById<AppCompatTextView>(R.id.txt_faq_title)
        var mainView: LinearLayout = v.rootView.findViewById(R.id.mainView)
        var ibarrow: AppCompatImageView = v.rootView.findViewById(R.id.ib_arrow)
        /**
         * Built in init rather than looked up, because row_faq has no answer view of its own.
         */
        var txtfaqsubtitle: TextView

        /**
         * Builds the collapsible answer view and the divider below it.
         */
        init {
            // The holder is its own listener, so onClick works on this holder's answer and arrow.
            mainView.setOnClickListener(this)

            txtfaqsubtitle = TextView(v.context)
            txtfaqsubtitle.id = adapterPosition
            TextViewCompat.setTextAppearance(txtfaqsubtitle, R.style.regularLightGrey10sdp)
            txtfaqsubtitle.setPadding(20, 20, 20, 20)
            txtfaqsubtitle.visibility = View.GONE

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(20, 10, 20, 10)

            val view = View(v.context)
            view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
            view.setBackgroundColor(ContextCompat.getColor(v.context, R.color.border))
            // Both views are added only when the inflated root is a LinearLayout; otherwise the
            // answer is never attached, and toggling its visibility shows nothing.
            if (v is LinearLayout) {
                v.addView(txtfaqsubtitle, params)
                v.addView(view)
            }
        }

        /**
         * Toggles the answer's visibility and rotates the arrow accordingly.
         */
        override fun onClick(v: View?) {
            // Reads the current visibility, so taps alternate: GONE becomes VISIBLE, then back to
            // GONE.
            txtfaqsubtitle.visibility = if (txtfaqsubtitle.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // Uses the visibility just set, so the arrow turns to 90 degrees only while the answer
            // is visible.
            ibarrow.rotation = if (txtfaqsubtitle.visibility == View.VISIBLE) 90f else 0f
        }
    }
}
