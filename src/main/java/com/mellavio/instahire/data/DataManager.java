/*
 * Combines the four store interfaces, so AppDataManager must implement every method from all four.
 */
package com.mellavio.instahire.data;

import com.mellavio.instahire.data.api.AppDataStore;
import com.mellavio.instahire.data.calendar.InterviewCalendar;
import com.mellavio.instahire.data.media.MediaFileStore;
import com.mellavio.instahire.data.prefs.EmployeeStore;

public interface DataManager extends EmployeeStore, AppDataStore, MediaFileStore,
        InterviewCalendar {
}
