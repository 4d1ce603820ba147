package apiTest.vo;

import lombok.Getter;
import lombok.Setter;

//위치기반 관광 정보 조회 (locationBasedList) 요청 파라매터
@Getter
@Setter
public class LocationBasedListRequest extends RequestCommon {
	/**
	 * Sent as given text. These names are the URL parameter names.
	 */
	private String arrange, contentTypeId, mapX, mapY, radius;
}
