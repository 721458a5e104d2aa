package app.presenter.login;

import com.mellavio.instahire.data.network.jobs.model.SkillsItem;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.ui.base.Presenter;

import java.util.List;

public interface SkillsPresenter<V extends SkillsView> extends Presenter<V> {

    void setJobPreference(EmployeeJobPreference employeeJobPreference);

    /**
     * The category and position each come as an id and a name. These are
     * positional, so callers must keep this exact order.
     */
    void updateSkills(int selectedJobCategoryId,
                      String selectedJobCategoryName,
                      int selectedPositionId,
                      String selectedPositionName,
                      List<SkillsItem> selectedSkills);

}
