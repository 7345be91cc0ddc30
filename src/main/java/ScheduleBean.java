/**
 * ScheduleBean is a bean class having all fields with getter setter method
 *
 */
public class ScheduleBean {
	/**
	 * Each of the six fields starts as an empty string, so a getter returns "" rather than null
	 * until its setter runs; the setters store whatever value they receive, including null.
	 */
	private String matchNumber = "";
	private String team1 = "";
	private String team2 = "";
	private String venue = "";
	private String stadium = "";
	private String day = "";

	public String getTeam1() {
		return team1;
	}

	public void setTeam1(String team1) {
		this.team1 = team1;
	}

	public String getStadium() {
		return stadium;
	}

	public void setStadium(String stadium) {
		this.stadium = stadium;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getTeam2() {
		return team2;
	}

	public void setTeam2(String team2) {
		this.team2 = team2;
	}

	public String getVenue() {
		return venue;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}

	public String getMatchNumber() {
		return matchNumber;
	}

	public void setMatchNumber(String matchNumber) {
		this.matchNumber = matchNumber;
	}

}
