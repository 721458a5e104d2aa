/*
 * Calendar listener that writes each date picked in the horizontal calendar into its bottom
 * sheet's selectedDate as dd-MM-yyyy text. The position argument is ignored.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.text.format.DateFormat;

import com.mellavio.instahire.utils.horizontalcalendar.listener.CalendarListener;

import java.util.Calendar;

class SelectInterviewDateListener extends CalendarListener {

    final SelectInterviewDateBottomSheet sheet;

    SelectInterviewDateListener(SelectInterviewDateBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onDateSelected(Calendar date, int position) {
        sheet.selectedDate = DateFormat.format("dd-MM-yyyy", date).toString();
    }

}
