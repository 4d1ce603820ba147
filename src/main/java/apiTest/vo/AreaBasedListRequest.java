package apiTest.vo;

import lombok.Getter;
import lombok.Setter;

//지역기반 관광 정보 조회 (areaBasedList) 요청 파라매터
@Getter
@Setter
public class AreaBasedListRequest extends RequestCommon {
	/**
	 * Names are sent unchanged as URL parameters, so keep their casing.
	 */
	private String arrange, contentTypeId, areaCode, sigunguCode, cat1, cat2, cat3;
}
