package apiTest.vo;

import lombok.Getter;
import lombok.Setter;

//행사 정보 조회 (searchFestival) 요청 파라매터
@Getter
@Setter
public class SearchFestivalRequest extends RequestCommon {
	/**
	 * The dates go out as the given text, without any format check.
	 */
	private String arrange, areaCode, sigunguCode, eventStartDate, eventEndDate;
}
