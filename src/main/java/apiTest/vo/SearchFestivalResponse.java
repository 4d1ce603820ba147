package apiTest.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

//행사 정보 조회 (searchFestival) 응답 item
@Getter
@Setter
@ToString(callSuper = true)
public class SearchFestivalResponse extends ResponseCommon {
	/**
	 * Lower-case item keys, unlike the request's camelCase eventStartDate.
	 */
	private String readcount, eventstartdate, eventenddate;
}
