/*
 * Groups plans under a title and an index; the list is stored and returned as passed, so every
 * holder shares it.
 */
package fr.ixsator.product.domain.model;

import java.util.List;

public class PlanSection {

	private final List<Plan> plans;
	private final String title;
	private final int index;

	public PlanSection(int index, List<Plan> plans, String title) {
		this.index = index;
		this.plans = plans;
		this.title = title;
	}

	public List<Plan> getPlans() {
		return plans;
	}

	public String getTitle() {
		return title;
	}

}
