package app.presenter.contract2;

import com.mellavio.instahire.data.network.jobs.model.SkillsItem;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.ui.base.Presenter;

import java.util.List;

public interface SkillsPresenter<V extends SkillsView> extends Presenter<V> {

    void setJobPreference(EmployeeJobPreference employeeJobPreference);

    /**
     * yearCount and skillCount arrive as strings while domainCount is an int. These are
     * positional, so callers must keep this exact order.
     */
    void updateSkills(int selectedPreference,
                      String yearCount,
                      int domainCount,
                      String skillCount,
                      List<SkillsItem> skillsItems);

}
