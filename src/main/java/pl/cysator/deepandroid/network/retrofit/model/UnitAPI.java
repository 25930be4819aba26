package pl.cysator.deepandroid.network.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unit as returned by the API. The two counts can be rebuilt from the group list.
 */
public class UnitAPI {

	/** unique unit identifier */
	private long id;

	/** unit name */
	private String name;

	/** image url */
	@SerializedName("image") private String imageUrl;

	/** count of excersises */
	@SerializedName("exercises_count") private int exercisesCount;

	/** count of groups */
	@SerializedName("groups_count") private int groupsCount;

	/** list of groups */
	private List<GroupAPI> groups;

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getExercisesCount() {
		return exercisesCount;
	}

	public int getGroupsCount() {
		return groupsCount;
	}

	public List<GroupAPI> getGroups() {
		return groups;
	}

	/**
	 * Recalculates count of groups in unit
	 */
	public void recalculateGroupsCount() {
		// For example, three groups give 3, and null gives 0.
		groupsCount = (groups != null) ? groups.size() : 0;
	}

	/**
	 * Recalculates count of excersises in unit based on group data
	 */
	public void recalculateExercisesCount() {
		if (groups == null) return;

		// Reset first so that repeated calls don't add up. For example, groups with 4 and 6
		// exercises give 10.
		exercisesCount = 0;
		for (GroupAPI group : groups) {
			exercisesCount += group.getExercisesCount();
		}
	}

}
