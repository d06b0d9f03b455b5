package fr.ixsator.product.domain.model;

/**
 * Immutable operator reference; the numeric id and the code are exposed, and EMPTY uses id -1 as
 * its marker for "no operator".
 */
public class Operator {

	public static final Operator EMPTY = new Operator("", "", -1);
	
	private final String name;
	private final String code;
	private final int id;

	public Operator(String name, String code, int id)
	{
		this.name = name;
		this.code = code;
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public String getCode() {
		return code;
	}
}
