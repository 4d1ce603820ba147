package apiTest.vo;

import lombok.Getter;
import lombok.Setter;

//추가 정보 조회 (detailIntro) 요청 파라매터
@Getter
@Setter
public class DetailIntroRequest extends RequestCommon {
	/**
	 * Own fields are appended before the RequestCommon ones in the query.
	 */
	private String contentId, contentTypeId;
}
