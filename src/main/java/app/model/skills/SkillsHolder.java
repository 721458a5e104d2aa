/*
 * Wraps a list of SkillsItem so it travels as one object; the constructor keeps the given list
 * reference rather than copying it.
 */
package app.model.skills;

import com.mellavio.instahire.data.network.jobs.model.SkillsItem;

import java.util.List;

public class SkillsHolder {

    private List<SkillsItem> skills;

    public SkillsHolder(List<SkillsItem> skillsItems) {
        skills = skillsItems;
    }

    public List<SkillsItem> getSkills() {
        return skills;
    }
}
