package apiTest.vo;

import lombok.Getter;
import lombok.Setter;

//공통 정보 조회 (detailCommon) 요청 파라매터
@Getter
@Setter
public class DetailCommonRequest extends RequestCommon {
	/**
	 * Null or empty fields are left out of the request query.
	 */
	private String contentId, contentTypeId, defaultYN, firstImageYN, areacodeYN, addrinfoYN, mapinfoYN, overviewYN;
}
