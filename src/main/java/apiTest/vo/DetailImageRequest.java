package apiTest.vo;

import lombok.Getter;
import lombok.Setter;

//이미지 정보 조회 (detailImage) 요청 파라매터
@Getter
@Setter
public class DetailImageRequest extends RequestCommon {
	/**
	 * Field names are the URL parameter names, case included.
	 */
	private String contentId, imageYN, subImageYN;
}
